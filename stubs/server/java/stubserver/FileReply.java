// Stand-in for the app's backend: a raw file answer (the Excel exports).
package stubserver;

public final class FileReply {
    final String contentType;
    final String fileName;
    final byte[] bytes;

    public FileReply(String contentType, String fileName, byte[] bytes) {
        this.contentType = contentType;
        this.fileName = fileName;
        this.bytes = bytes;
    }
}
