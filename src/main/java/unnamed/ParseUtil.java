package unnamed;

public abstract class ParseUtil extends NumberStrings {

    /**
     * Base-10 parse that returns null instead of throwing: on empty input, a lone sign, a
     * non-digit, or overflow. A null str throws on length(). Digits are accumulated as a negative
     * number so that Integer.MIN_VALUE fits.
     */
    public static Integer parseInt(String str) {
        boolean negative;
        int radix = 10;
        int length = str.length();
        if (length != 0) {
            int i = 0;
            // The bound is -Integer.MAX_VALUE for positive input and becomes Integer.MIN_VALUE
            // after a '-'.
            int limit = -2147483647;
            int limit2 = 0;
            char first = str.charAt(0);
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
            // Sentinel: the exact bound limit / radix is computed only the first time the running
            // value drops below it.
            int multmin = -59652323;
            while (i < length) {
                int digit = Character.digit((int) str.charAt(i), radix);
                if (digit < 0) {
                    return null;
                }
                if (limit2 < multmin) {
                    if (multmin == -59652323) {
                        multmin = limit / radix;
                        if (limit2 < multmin) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
                int result = limit2 * radix;
                // Rejects a last digit that would pass the limit. Example: "2147483648" gives
                // -2147483640 < -2147483639, so null. "-2147483648" passes and yields
                // Integer.MIN_VALUE.
                if (result < limit + digit) {
                    return null;
                }
                limit2 = result - digit;
                i++;
            }
            if (negative) {
                return limit2;
            }
            // Positive results are negated back from the negative accumulator.
            return -limit2;
        }
        return null;
    }

    /**
     * Same scheme as parseInt for long. "9223372036854775808" gives null; with a leading '-' it
     * gives Long.MIN_VALUE.
     */
    public static Long parseLong(String str) {
        boolean negative;
        int i = 10;
        int length = str.length();
        if (length != 0) {
            long limit = -9223372036854775807L;
            long limit2;
            int i2 = 0;
            long j = 0;
            char charAt = str.charAt(0);
            if (charAt < '0') {
                if (length == 1) {
                    return null;
                }
                if (charAt != '+') {
                    if (charAt != '-') {
                        return null;
                    }
                    limit = Long.MIN_VALUE;
                    negative = true;
                    i2 = 1;
                } else {
                    negative = false;
                    i2 = 1;
                }
            } else {
                negative = false;
            }
            // Sentinel, replaced by limit / 10 the first time the running value drops below it.
            limit2 = -256204778801521550L;
            while (i2 < length) {
                int digit = Character.digit((int) str.charAt(i2), i);
                if (digit < 0) {
                    return null;
                }
                if (j < limit2) {
                    if (limit2 == -256204778801521550L) {
                        limit2 = limit / ((long) 10);
                        if (j < limit2) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
                long result = j * ((long) 10);
                long j3 = (long) digit;
                if (result < limit + j3) {
                    return null;
                }
                j = result - j3;
                i2++;
            }
            if (negative) {
                return j;
            }
            return -j;
        }
        return null;
    }
}
