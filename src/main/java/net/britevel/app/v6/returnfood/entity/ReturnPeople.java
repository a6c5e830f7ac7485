package net.britevel.app.v6.returnfood.entity;

import java.io.Serializable;

// 退菜人员信息
public class ReturnPeople implements Serializable {
}
