/*
 * Folds values into a running hash as hash = 31 * hash + value, starting from 1. For example,
 * append(null) followed by appendBoolean(true) gives 31 * (31 * 1 + 0) + 1 = 962.
 */
package auth.signin;

public class HashCodeBuilder {

    static int PRIME = 31;
    private int hash = 1;

    public HashCodeBuilder append(Object obj) {
        this.hash = PRIME * this.hash + (obj == null ? 0 : obj.hashCode());
        return this;
    }

    public int toHashCode() {
        return this.hash;
    }

    public final HashCodeBuilder appendBoolean(boolean z) {
        this.hash = PRIME * this.hash + (z ? 1 : 0);
        return this;
    }
}
