/*
 * A single-method callback through which a reader reports its progress while it runs.
 */
package net.britevel.app.utils;

/**
 * 读取进度回调：value 是已读取的累计字节数。
 */
public interface ProgressTickHandler {
    void setProgressValue(int value);
}
