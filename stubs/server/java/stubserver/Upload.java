// Stand-in for the app's backend: a file part of a multipart request.
package stubserver;

public final class Upload {
    public final String fileName;
    public final byte[] bytes;

    public Upload(String fileName, byte[] bytes) {
        this.fileName = fileName;
        this.bytes = bytes;
    }
}
