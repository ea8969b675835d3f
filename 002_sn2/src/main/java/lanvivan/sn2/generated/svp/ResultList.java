/*
 * Binds the ResultList element, which groups four result sections: Login, HCSInfo, SnTaskInfo and
 * SnTaskInfo_UserDelete. Each section is a separate JAXB object reached through its own getter and
 * setter. A section absent from the XML stays null after unmarshalling, so callers cannot assume
 * every getter returns an object.
 */
package lanvivan.sn2.generated.svp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "login",
    "hcsInfo",
    "snTaskInfo",
    "snTaskInfoUserDelete"
})
@XmlRootElement(name = "ResultList")
public class ResultList {

    @XmlElement(name = "Login", required = true)
    protected Login login;
    @XmlElement(name = "HCSInfo", required = true)
    protected HCSInfo hcsInfo;
    @XmlElement(name = "SnTaskInfo", required = true)
    protected SnTaskInfo snTaskInfo;
    // The underscore belongs only to the XML element name, and the Java field and type drop it.
    @XmlElement(name = "SnTaskInfo_UserDelete", required = true)
    protected SnTaskInfoUserDelete snTaskInfoUserDelete;

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login value) {
        this.login = value;
    }

    public HCSInfo getHCSInfo() {
        return hcsInfo;
    }

    public void setHCSInfo(HCSInfo value) {
        this.hcsInfo = value;
    }

    public SnTaskInfo getSnTaskInfo() {
        return snTaskInfo;
    }

    public void setSnTaskInfo(SnTaskInfo value) {
        this.snTaskInfo = value;
    }

    public SnTaskInfoUserDelete getSnTaskInfoUserDelete() {
        return snTaskInfoUserDelete;
    }

    public void setSnTaskInfoUserDelete(SnTaskInfoUserDelete value) {
        this.snTaskInfoUserDelete = value;
    }

}
