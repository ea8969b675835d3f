/*
 * Binds the SnTaskInfo_UserDelete element as a repeating list of ID strings, with one list entry
 * per ID element.
 */
package lanvivan.sn2.generated.svp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "id"
})
@XmlRootElement(name = "SnTaskInfo_UserDelete")
public class SnTaskInfoUserDelete {

    @XmlElement(name = "ID", required = true)
    protected List<String> id;

    // Creates the list on first call and returns the live list, so callers add IDs by changing it;
    // there is no setter.
    public List<String> getID() {
        if (id == null) {
            id = new ArrayList<String>();
        }
        return this.id;
    }

}
