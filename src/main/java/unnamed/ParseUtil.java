/*
 * Parses decimal Integer and Long values, returning null instead of throwing. Both methods follow
 * the same steps: an optional sign, then digits accumulated as a negative number against a limit
 * that depends on the sign.
 */
package unnamed;

public abstract class ParseUtil extends NumberStrings {

    /**
     * Base-10 parse that returns null instead of throwing: on empty input, a lone sign, a
     * non-digit, or overflow. A null text throws on length(). Digits are accumulated as a negative
     * number so that Integer.MIN_VALUE fits.
     */
    public static Integer parseInt(String text) {
        boolean negative;
        int radix = 10;
        int length = text.length();
        if (length != 0) {
            int i = 0;
            int limit = -2147483647;
            int accumulator = 0;
            char first = text.charAt(0);
            // Any first char below '0' is a sign candidate. A lone char of that kind gives null,
            // and anything other than '+' or '-' gives null. Chars at or above '0' are checked in
            // the digit loop.
            if (first < '0') {
                if (length == 1) {
                    return null;
                }
                if (first != '+') {
                    if (first != '-') {
                        return null;
                    }
                    limit = Integer.MIN_VALUE;
                    negative = true;
                    i = 1;
                } else {
                    negative = false;
                    i = 1;
                }
            } else {
                negative = false;
            }
            // multmin starts as a low sentinel. The first time the accumulator drops below it,
            // multmin is recomputed as limit / 10 and checked again. If the accumulator drops
            // below it a second time, the result is null.
            int multmin = -59652323;
            while (i < length) {
                int digit = Character.digit((int) text.charAt(i), radix);
                if (digit < 0) {
                    return null;
                }
                if (accumulator < multmin) {
                    if (multmin == -59652323) {
                        multmin = limit / radix;
                        if (accumulator < multmin) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
                int result = accumulator * radix;
                // Example: for "2147483648" the accumulator is -214748364 before the last digit.
                // result is -2147483640, which is below limit + 8 = -2147483639, so the result is
                // null. "-2147483648" passes because its limit is Integer.MIN_VALUE.
                if (result < limit + digit) {
                    return null;
                }
                accumulator = result - digit;
                i++;
            }
            // The accumulator is negative, so only a positive result is negated.
            if (negative) {
                return accumulator;
            }
            return -accumulator;
        }
        return null;
    }

    /**
     * Same algorithm as parseInt with long bounds: null for empty input, a lone sign, a non-digit,
     * or overflow. A null text throws on length().
     */
    public static Long parseLong(String text) {
        boolean negative;
        int radix = 10;
        int length = text.length();
        if (length != 0) {
            long limit = -9223372036854775807L;
            long multmin;
            int index = 0;
            long accumulator = 0;
            char first = text.charAt(0);
            if (first < '0') {
                if (length == 1) {
                    return null;
                }
                if (first != '+') {
                    if (first != '-') {
                        return null;
                    }
                    limit = Long.MIN_VALUE;
                    negative = true;
                    index = 1;
                } else {
                    negative = false;
                    index = 1;
                }
            } else {
                negative = false;
            }
            // This sentinel works like parseInt's. It is replaced by limit / 10 the first time the
            // accumulator drops below it.
            multmin = -256204778801521550L;
            while (index < length) {
                int digit = Character.digit((int) text.charAt(index), radix);
                if (digit < 0) {
                    return null;
                }
                if (accumulator < multmin) {
                    if (multmin == -256204778801521550L) {
                        multmin = limit / ((long) 10);
                        if (accumulator < multmin) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
                long result = accumulator * ((long) 10);
                long digitValue = (long) digit;
                // Example: "9223372036854775808" fails here on the last digit, while
                // "-9223372036854775808" fits because its limit is Long.MIN_VALUE.
                if (result < limit + digitValue) {
                    return null;
                }
                accumulator = result - digitValue;
                index++;
            }
            if (negative) {
                return accumulator;
            }
            return -accumulator;
        }
        return null;
    }
}
