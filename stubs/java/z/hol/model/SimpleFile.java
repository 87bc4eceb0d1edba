// Stand-in for z.hol.model.SimpleFile of the z.hol download library (not served by any registry):
// the description of one file to download, with the fields the download store keeps.
package z.hol.model;

import java.io.Serializable;

public class SimpleFile implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String url;
    private String name;
    private long size;
    private String formatedSize;
    private String fileSavePath;
    private long long1, long2, long3, long4;
    private String data1, data2, data3, data4, data5;
    private long subId;
    private int type;
    private long addTime;
    private long doneTime;

    public SimpleFile() {
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getFormatedSize() { return formatedSize; }
    public void setFormatedSize(String formatedSize) { this.formatedSize = formatedSize; }
    public String getFileSavePath() { return fileSavePath; }
    public void setFileSavePath(String fileSavePath) { this.fileSavePath = fileSavePath; }
    public long getLong1() { return long1; }
    public void setLong1(long long1) { this.long1 = long1; }
    public long getLong2() { return long2; }
    public void setLong2(long long2) { this.long2 = long2; }
    public long getLong3() { return long3; }
    public void setLong3(long long3) { this.long3 = long3; }
    public long getLong4() { return long4; }
    public void setLong4(long long4) { this.long4 = long4; }
    public String getData1() { return data1; }
    public void setData1(String data1) { this.data1 = data1; }
    public String getData2() { return data2; }
    public void setData2(String data2) { this.data2 = data2; }
    public String getData3() { return data3; }
    public void setData3(String data3) { this.data3 = data3; }
    public String getData4() { return data4; }
    public void setData4(String data4) { this.data4 = data4; }
    public String getData5() { return data5; }
    public void setData5(String data5) { this.data5 = data5; }
    public long getSubId() { return subId; }
    public void setSubId(long subId) { this.subId = subId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public void setAddTime(long addTime) { this.addTime = addTime; }
    public void setDoneTime(long doneTime) { this.doneTime = doneTime; }
}
