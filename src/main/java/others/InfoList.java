/*
 * Plain data holder for one update-notes row, with a getter and setter for each value. It holds an
 * integer id and two integers that InfoActivity fills with string resource IDs for the version
 * label and the change text.
 */
package others;

public class InfoList {
  private int id;
  private int st_version;
  private int st_changes;

  public InfoList(int id, int st_version, int st_changes) {
    this.id = id;
    this.st_version = st_version;
    this.st_changes = st_changes;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getSt_version() {
    return st_version;
  }

  public void setSt_version(int st_version) {
    this.st_version = st_version;
  }

  public int getSt_changes() {
    return st_changes;
  }

  public void setSt_changes(int st_changes) {
    this.st_changes = st_changes;
  }

}
