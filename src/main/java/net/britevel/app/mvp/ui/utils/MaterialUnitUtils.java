/*
 * Turns the unit and category lists of a material detail into display text, and converts a stored
 * quantity into a mix of large and small units. The name helpers join names with commas, newlines
 * or semicolons, and return empty results for a null list. For quantities, the list overload picks
 * the smallest and the default unit by their isMin and isDefault flags. It hands them to the
 * BigDecimal overload, which splits the amount by the default unit's conversion value and formats
 * it through NumberFormatUtils.
 */
package net.britevel.app.mvp.ui.utils;

import android.support.annotation.NonNull;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import net.britevel.app.mvp.model.entity.MaterialDetailEntity;
import net.britevel.app.utils.TextUtils;

public class MaterialUnitUtils {

    public static List<String> getMaterialNameUnitList(List<MaterialDetailEntity.UnitBean> unitBeenList) {
        // Null input yields an empty list rather than null.
        List<String> unitNameList = new LinkedList<>();
        if (unitBeenList != null) {
            for (MaterialDetailEntity.UnitBean unitBean : unitBeenList) {
                unitNameList.add(unitBean.getName());
            }
        }
        return unitNameList;
    }

    public static String getMaterialUnitName(List<MaterialDetailEntity.UnitBean> unitBeenList) {
        StringBuilder unitNameBuilder = new StringBuilder();
        if (unitBeenList != null) {
            for (MaterialDetailEntity.UnitBean unitBean : unitBeenList) {
                unitNameBuilder.append(unitBean.getName());
                // Each name is followed by a comma and the last one is cut below, so box and pcs
                // give "box,pcs"; an empty list gives "".
                unitNameBuilder.append(",");
            }

            //移除最后一个逗号
            return unitNameBuilder.length() > 0
                    ? unitNameBuilder.substring(0, unitNameBuilder.length() - 1) : "";
        }
        return "";
    }

    public static String getMaterialUnit(List<MaterialDetailEntity.UnitBean> unitBeenList, String currnetMaterialUnit) {

        StringBuilder result = new StringBuilder();
        if (unitBeenList != null) {
            for (MaterialDetailEntity.UnitBean unit : unitBeenList) {
                // Each line is 1, the unit name, "=", its value and the current unit, so a box
                // worth 12 with current unit pcs gives "1box=12pcs"; the final newline is cut.
                result.append(1)
                        .append(unit.getName())
                        .append("=")
                        .append(unit.getValue())
                        .append(currnetMaterialUnit)
                        .append("\n");
            }
            //移除最后一个换行符
            return result.length() > 0 ? result.substring(0, result.length() - 1) : "";
        }

        return "";

    }

    /**
     * 转换父分类名称+子分类名称作为汉字名称
     */
    public static String getCateName(List<MaterialDetailEntity.CateBean> cateBeanList) {
        StringBuilder result = new StringBuilder();
        if (cateBeanList != null) {
            for (MaterialDetailEntity.CateBean object : cateBeanList) {
                // A pid of "0" marks a top-level category, shown by its own name; others show as
                // parent-child, such as "Drinks-Tea", and entries are separated by semicolons.
                if ("0".equals(object.getPid())) {
                    result.append(object.getName()).append(";");
                } else {
                    result.append(object.getPName())
                            .append("-")
                            .append(object.getName())
                            .append(";");
                }
            }
        }

        if (result.length() > 0) {
            //移除最后的分号
            return result.substring(0, result.length() - 1);
        } else {
            return result.toString();
        }
    }

    public static String getDefaultUnitName(List<MaterialDetailEntity.UnitBean> unitBeanList) {
        String defaultUnit = "";
        if (unitBeanList != null) {
            for (MaterialDetailEntity.UnitBean unit : unitBeanList) {
                // If several units are flagged default, the last one in the list wins; none
                // flagged gives an empty string.
                if ("1".equals(unit.getIsDefault())) {
                    defaultUnit = unit.getName();
                }
            }
        }
        return defaultUnit;
    }

    public static String getMinUnitName(List<MaterialDetailEntity.UnitBean> unitBeanList) {
        String minUnitName = "";
        if (unitBeanList != null) {
            for (MaterialDetailEntity.UnitBean unit : unitBeanList) {
                // As with the default unit, the last flagged entry wins.
                if ("1".equals(unit.getIsMin())) {
                    minUnitName = unit.getName();
                }
            }
        }
        return minUnitName;
    }

    public static String showMaterialUnitNum(@NonNull List<MaterialDetailEntity.UnitBean> unitBeans, @NonNull String num){
        MaterialDetailEntity.UnitBean smallUnit = null;
        MaterialDetailEntity.UnitBean largeUnit = null;

        // The last unit carrying each flag is taken, matching getDefaultUnitName and
        // getMinUnitName.
        for (MaterialDetailEntity.UnitBean unit : unitBeans) {
            if ("1".equals(unit.getIsMin())){
                smallUnit = unit;
            }

            if ("1".equals(unit.getIsDefault())){
                largeUnit = unit;
            }
        }

        // Without a smallest unit there is no base to convert from, so the result is "0" whatever
        // num holds.
        if (smallUnit == null){
            return "0";
        }else{
            if (largeUnit == null){
                // With no default unit the smallest unit stands in for both. The overload then
                // takes its equal-muId branch and prints num in the small unit.
                largeUnit = smallUnit;
            }
            return showMaterialUnitNum(largeUnit, smallUnit, num);
        }

    }

    /**
     * @param largeUnit        (转换后)大单位
     * @param smallUnit        小单位
     * @param quantityMaterial 以小单位为单位的数量
     * @return 带单位的数量
     */
    public static String showMaterialUnitNum(@NonNull MaterialDetailEntity.UnitBean largeUnit,
                                             @NonNull MaterialDetailEntity.UnitBean smallUnit,
                                             @NonNull String quantityMaterial) {

        // Null units return the quantity text as is, without a unit name.
        if (largeUnit == null || smallUnit == null) {
            return quantityMaterial;
        }

        // quantityMaterial must parse as a decimal number, or this constructor throws
        // NumberFormatException.
        BigDecimal numBigDecimal = new BigDecimal(quantityMaterial);

        //负值标记
        boolean isNegative = false;

        //判断是否负数
        if (numBigDecimal.compareTo(BigDecimal.ZERO) < 0) {
            //绝对值
            numBigDecimal = numBigDecimal.abs();
            // The split below works on the absolute value, and the sign is put back when
            // formatting.
            isNegative = true;
        }

        StringBuilder builder = new StringBuilder();

        //判断数量是否为0
        if (NumberFormatUtils.obj2double(quantityMaterial, 0.0d) == 0.0d) {
            // Zero is shown in the large unit, for example "0box".
            return "0" + TextUtils.valueOfNoNull(largeUnit.getName());
        }

        //大小单位相同时直接显示小单位数量
        if (TextUtils.valueOfNoNull(largeUnit.getMuId()).equals(TextUtils.valueOfNoNull(smallUnit.getMuId()))) {
            // A matching muId means no conversion. The quantity is rounded to three decimals,
            // stripped of trailing zeros and keeps its sign, so "-2.500" gives "-2.5pcs".
            builder.append(NumberFormatUtils.getPrettyNumber(NumberFormatUtils.getPrice(quantityMaterial))).append(TextUtils.valueOfNoNull(smallUnit.getName()));
            return builder.toString();
        }

        //转换为大单位
        BigDecimal largeUnitValue = NumberFormatUtils.obj2BigDecimal(largeUnit.getValue(), 0.0d);  //获取转换率
        String largeUnitName = TextUtils.valueOfNoNull(largeUnit.getName());
        String smallUnitName = TextUtils.valueOfNoNull(smallUnit.getName());

        // The rate is the large unit's value, the number of small units in one large unit. Whole
        // large units are the quotient rounded toward zero, and the rest stays in small units: 27
        // at a rate of 12 gives 2 and 3. The rate must be nonzero, since divide throws
        // ArithmeticException on a zero divisor.
        BigDecimal largeUnitBigDecimal = numBigDecimal.divide(largeUnitValue, 0, BigDecimal.ROUND_DOWN);
        BigDecimal smallUnitBigDecimal = numBigDecimal.subtract(largeUnitBigDecimal.multiply(largeUnitValue));

        // 如果大单位数量小于1，则按小单位显示
        if (largeUnitBigDecimal.compareTo(BigDecimal.ONE) < 0) {
            // Less than one large unit, such as 5 at rate 12, is shown wholly in small units as
            // "5pcs", or "-5pcs" when negative.
            if (isNegative) {
                builder.append(NumberFormatUtils.getPrettyNumber(NumberFormatUtils.getPrice(numBigDecimal.negate()))).append(TextUtils.valueOfNoNull(smallUnit.getName()));
                return builder.toString();
            } else {
                builder.append(NumberFormatUtils.getPrettyNumber(NumberFormatUtils.getPrice(numBigDecimal))).append(TextUtils.valueOfNoNull(smallUnit.getName()));
                return builder.toString();
            }
        } else if (largeUnitBigDecimal.compareTo(BigDecimal.ONE) >= 0) {
            // Whole large units print as an int, and any remainder follows after a plus. So 27 at
            // rate 12 gives "2box+3pcs", and -27 gives "-(2box+3pcs)".
            builder = builder.append(NumberFormatUtils.getInt(largeUnitBigDecimal) + largeUnitName);
            if (smallUnitBigDecimal.compareTo(BigDecimal.ZERO) != 0) {
                builder = builder.append("+").append(NumberFormatUtils.getPrettyNumber(NumberFormatUtils.getPrice(smallUnitBigDecimal))).append(smallUnitName);
                if (isNegative) {
                    return String.format("-(%s)", builder);
                }
            }
            // With no remainder only the large part shows, so -24 gives "-2box".
            if (isNegative) {
                return String.format("-%s", builder);
            }
        } else {
            if (isNegative) {
                builder.append(NumberFormatUtils.getPrettyNumber(NumberFormatUtils.getPrice(smallUnitBigDecimal.negate()))).append(largeUnitName);
            } else {
                builder.append(NumberFormatUtils.getPrettyNumber(NumberFormatUtils.getPrice(smallUnitBigDecimal))).append(largeUnitName);
            }
        }


        // Reached for non-negative results with no remainder, so 24 at rate 12 gives "2box".
        return builder.toString();
    }
}
