/*
 * Holds three ints compared field by field, with a always 0 because the only constructor sets it
 * so.
 */
package app.util;

public final class IntTriple {
    public final int a;
    public final int b;
    public final int c;

    public IntTriple(int b, int c) {
        this.a = 0;
        this.b = b;
        this.c = c;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntTriple)) {
            return false;
        }
        IntTriple intTriple = (IntTriple) obj;
        int i = intTriple.a;
        int i2 = this.a;
        return i2 == i && this.b == intTriple.b && this.c == intTriple.c;
    }

    @Override
    public final int hashCode() {
        // For b 1 and c 2: (527 + 0) * 31 = 16337, plus 1 is 16338, times 31 is 506478, plus 2
        // gives 506480.
        return ((((527 + this.a) * 31) + this.b) * 31) + this.c;
    }
}
