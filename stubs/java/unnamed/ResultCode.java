// Stand-in for the result code an AudioReleaser is finished with.
package unnamed;

public final class ResultCode {
    public final int code;

    public ResultCode(int code) {
        this.code = code;
    }
}
