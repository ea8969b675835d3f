/*
 * Supplies the STATUS column for tables whose rows are SJctrExdPathGroupPhysicalPathInfoTableKey
 * objects. getNeedModelKind names the model kinds the column asks for. getNeedModelData turns one
 * row key into a one-element list holding the status of the row's physical path as an Integer.
 * Data moves from the row key to its SJmoExdPhysicalPathInfo, then to that path's id, then to the
 * status entry held under that id by the path status manager in the supplied model data. Display
 * and sorting of the Integer are left to SJctrStatusColumn.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathStatusInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathStatusInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathStatusInfoMgr;

public class SJctrPathStatusColumnFromExdPathGroupPhysicalPathInfoTableKey
    extends SJctrStatusColumn
{
    /*-----------------------------------------------------------------------*/
    /**
     * Constructor
     */
    public SJctrPathStatusColumnFromExdPathGroupPhysicalPathInfoTableKey(String key){
        super(key);
        setPartsId("STATUS");
    }   

    /*-----------------------------------------------------------------------*/
    /**
     * get need Model Kind
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdPathGroupInfoMgr.class);
        list.add(SJmoGetExdPhysicalPathInfoMgr.class);
        list.add(SJmoGetExdPathStatusInfoMgr.class);

        return list;
    }
    /*-----------------------------------------------------------------------*/
    /**
     * get need model Data
     */
    public List<?> getNeedModelData(Object index,Map<Class<?>,List<?>> modelData){
        List<Object> list = new ArrayList<Object>();
        
        // index must be this table key type; any other row object fails the cast with
        // ClassCastException.
        SJctrExdPathGroupPhysicalPathInfoTableKey tableKey =
            (SJctrExdPathGroupPhysicalPathInfoTableKey)index;
        
        SJmoExdPhysicalPathInfo physicalPath = tableKey.getPhysicalPathInfo();

        int physicalPathId = physicalPath.getRmiExdPhysicalPathInfo().getId();

        // Only the path status kind is read here, and its manager must be element 0 of the stored
        // list: a missing key gives a null list and a NullPointerException, and an empty list
        // gives IndexOutOfBoundsException.
        List<?> pathStatList = modelData.get(SJmoGetExdPathStatusInfoMgr.class);
        SJmoExdPathStatusInfoMgr exdPathStatusMgr = (SJmoExdPathStatusInfoMgr)pathStatList.get(0);

        SJmoExdPathStatusInfo exdStatusInfo = exdPathStatusMgr.getExdPathStatusInfo(physicalPathId);
        int status = exdStatusInfo.getRmiExdPathStatusInfo().getPhysicalPathStatus().getStatus();
        
        list.add(Integer.valueOf(status));
        return list;
    }


}
