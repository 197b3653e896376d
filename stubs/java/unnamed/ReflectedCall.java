// Stand-in for Kotlin's function reference base (kotlin.jvm.internal.FunctionReferenceImpl): holds the bound receiver and names the referenced member.
package unnamed;

public abstract class ReflectedCall {
    public final int arity;
    // The bound receiver the reference calls into.
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    public ReflectedCall(int arity, Object receiver, Class owner, String name, String signature) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
