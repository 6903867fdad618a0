package app.util;

import java.math.BigDecimal;

/**
 * 精确数学计算工具类
 * 
 * <p>解决浮点数计算精度丢失问题，提供高精度的加减乘除运算。
 * 
 * <p><strong>使用场景：</strong>
 * <ul>
 *   <li>价格计算</li>
 *   <li>百分比计算</li>
 *   <li>金额运算</li>
 * </ul>
 * 
 * <p><strong>示例：</strong>
 * <pre>
 * // 加法
 * float sum = PreciseMath.add2(9.99f, 0.01f); // 10.0
 * 
 * // 减法
 * float diff = PreciseMath.subtract2(10.0f, 3.33f); // 6.67
 * 
 * // 乘法
 * float product = PreciseMath.multiply2(9.99f, 0.9f); // 8.991
 * 
 * // 除法
 * float quotient = PreciseMath.divide2(10.0f, 3.0f, 2, BigDecimal.ROUND_HALF_UP); // 3.33
 * 
 * // 默认除法（保留2位小数，四舍五入）
 * float result = PreciseMath.divideDefault(10.0f, 3.0f); // 3.33
 * </pre>
 * 
 */
public class PreciseMath {
    /**
     * 提供精确的加法运算
     *
     * @return 两个参数的和
     */
    public static float add2(float v1, float v2) {
        // Building from the string keeps the short decimal form, so 0.1f becomes 0.1 rather than
        // the exact binary expansion of the float.
        BigDecimal b1 = new BigDecimal(v1 + "");
        BigDecimal b2 = new BigDecimal(v2 + "");
        // The exact result is rounded back to a float, so 8.991 becomes the nearest float to
        // 8.991.
        return b1.add(b2).floatValue();
    }

    /**
     * 提供精确的减法运算
     *
     * @return 两个参数的差
     */
    public static float subtract2(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(v1 + "");
        BigDecimal b2 = new BigDecimal(v2 + "");
        return b1.subtract(b2).floatValue();
    }

    /**
     * 提供精确的乘法运算
     *
     * @return 两个参数的积
     */
    public static float multiply2(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(v1 + "");
        BigDecimal b2 = new BigDecimal(v2 + "");
        return b1.multiply(b2).floatValue();
    }

    /**
     * @param scale 精确小数点位数
     * @return 两个参数的商
     */
    public static float divide2(float v1, float v2, int scale, int roundingMode) {
        BigDecimal b1 = new BigDecimal(v1 + "");
        BigDecimal b2 = new BigDecimal(v2 + "");
        // A zero divisor throws ArithmeticException. NaN or infinity throws NumberFormatException
        // while the BigDecimal is built.
        return b1.divide(b2, scale, roundingMode).floatValue();
    }

    /**
     * 默认2位精度 四舍五入
     */
    public static float divideDefault(float v1, float v2) {
        // Two decimal places, half up: 10 / 3 gives 3.33, and 2 / 3 gives 0.67.
        return divide2(v1, v2, 2, BigDecimal.ROUND_HALF_UP);
    }
}
