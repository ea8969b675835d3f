/*
 * Binds a Task element: eight required strings (ID, SNID, Name, TypeJa, TypeEn, UserName, Status,
 * MessageID), then an int Progress and six long date values. JAXB writes the children in the
 * propOrder sequence, so reordering that list changes the XML it produces. Fields are bound
 * directly, and each accessor only reads or writes its field.
 */
package lanvivan.sn2.generated.svp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder entries must match the Java field names, such as snid, not the XML names such as
 * SNID. Otherwise JAXB rejects the class when it builds its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "id",
    "snid",
    "name",
    "typeJa",
    "typeEn",
    "userName",
    "status",
    "messageID",
    "progress",
    "startDate",
    "finishDate",
    "estimateDate",
    "fireDate",
    "submissionDate",
    "wizardOpenDate"
})
@XmlRootElement(name = "Task")
public class Task {

    @XmlElement(name = "ID", required = true)
    protected String id;
    @XmlElement(name = "SNID", required = true)
    protected String snid;
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "TypeJa", required = true)
    protected String typeJa;
    @XmlElement(name = "TypeEn", required = true)
    protected String typeEn;
    @XmlElement(name = "UserName", required = true)
    protected String userName;
    @XmlElement(name = "Status", required = true)
    protected String status;
    @XmlElement(name = "MessageID", required = true)
    protected String messageID;
    // Progress and the dates are primitives without required. A missing element on unmarshal
    // leaves them at 0, and marshalling always writes them, even if they were never set.
    @XmlElement(name = "Progress")
    protected int progress;
    // The dates are stored as raw long values with no conversion in this class, so a 0 read back
    // cannot be told apart from an absent element.
    @XmlElement(name = "StartDate")
    protected long startDate;
    @XmlElement(name = "FinishDate")
    protected long finishDate;
    @XmlElement(name = "EstimateDate")
    protected long estimateDate;
    @XmlElement(name = "FireDate")
    protected long fireDate;
    @XmlElement(name = "SubmissionDate")
    protected long submissionDate;
    @XmlElement(name = "WizardOpenDate")
    protected long wizardOpenDate;

    // Returns null until the ID is set or unmarshalled, since a String field has no other default.
    public String getID() {
        return id;
    }

    public void setID(String value) {
        this.id = value;
    }

    public String getSNID() {
        return snid;
    }

    public void setSNID(String value) {
        this.snid = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getTypeJa() {
        return typeJa;
    }

    public void setTypeJa(String value) {
        this.typeJa = value;
    }

    public String getTypeEn() {
        return typeEn;
    }

    public void setTypeEn(String value) {
        this.typeEn = value;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String value) {
        this.messageID = value;
    }

    public int getProgress() {
        return progress;
    }

    // Stores any int as given; no bounds check is done here.
    public void setProgress(int value) {
        this.progress = value;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long value) {
        this.startDate = value;
    }

    public long getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(long value) {
        this.finishDate = value;
    }

    public long getEstimateDate() {
        return estimateDate;
    }

    public void setEstimateDate(long value) {
        this.estimateDate = value;
    }

    public long getFireDate() {
        return fireDate;
    }

    public void setFireDate(long value) {
        this.fireDate = value;
    }

    public long getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(long value) {
        this.submissionDate = value;
    }

    public long getWizardOpenDate() {
        return wizardOpenDate;
    }

    public void setWizardOpenDate(long value) {
        this.wizardOpenDate = value;
    }

}
