/*
 * Holds the details read from a PDF417 barcode: its segment position and count, file id and name,
 * sender, addressee, timestamp, size, checksum and optional data, all filled in through setters.
 * Of these, only lastSegment can be read back here.
 */
package barcode;

/**
 * General metadata about the contents of a PDF417 barcode.
 */
public final class Pdf417ResultMetadata {

  private int segmentIndex;
  private String fileId;
  private boolean lastSegment;
  /**
   * segmentCount, timestamp, fileSize and checksum start at -1 until their setter runs, unlike
   * segmentIndex, which starts at 0.
   */
  private int segmentCount = -1;
  private String sender;
  private String addressee;
  private String fileName;
  private long timestamp = -1L;
  private long fileSize = -1L;
  private int checksum = -1;
  private int[] optionalData;



  public boolean isLastSegment() {
    return lastSegment;
  }

  public void setAddressee(String addressee) {
    this.addressee = addressee;
  }

  public void setChecksum(int checksum) {
    this.checksum = checksum;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setLastSegment(boolean lastSegment) {
    this.lastSegment = lastSegment;
  }

  @Deprecated
  public void setOptionalData(int[] optionalData) {
    this.optionalData = optionalData;
  }

  public void setSegmentCount(int segmentCount) {
    this.segmentCount = segmentCount;
  }

  public void setSegmentIndex(int segmentIndex) {
    this.segmentIndex = segmentIndex;
  }

  public void setSender(String sender) {
    this.sender = sender;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

}
