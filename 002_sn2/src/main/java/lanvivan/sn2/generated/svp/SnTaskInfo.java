package lanvivan.sn2.generated.svp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The task list section of the web API result (GetSnTaskInfo): zero or more Task elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "task"
})
@XmlRootElement(name = "SnTaskInfo")
public class SnTaskInfo {

    // Each Task element becomes one entry in document order. If none are present, the field stays
    // null until getTask creates it.
    @XmlElement(name = "Task")
    protected List<Task> task;

    // Returns the live list, created on first access, so callers add tasks through it; there is no
    // setter.
    public List<Task> getTask() {
        if (task == null) {
            task = new ArrayList<Task>();
        }
        return this.task;
    }

}
