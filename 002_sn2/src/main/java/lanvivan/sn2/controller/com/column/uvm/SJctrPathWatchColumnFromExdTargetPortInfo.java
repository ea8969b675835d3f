/*
 * Base path watch column whose rows carry an SJmoExdTargetPortInfo. The fiber port's watch value
 * is both the displayed text and the number that getNumber returns. It requests only the target
 * port kind and tags the column with PATH_BLOCKADE_WATCH_UNIT. The path watch columns for physical
 * path rows extend this class, keep its filter and sort types, and replace the data lookup and
 * getNumber.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;

public class SJctrPathWatchColumnFromExdTargetPortInfo
    extends SJctrColumn
{
    /*-----------------------------------------------------------------------*/
    /**
     * Constructor
     */
    public SJctrPathWatchColumnFromExdTargetPortInfo(String key){
        super(key);
        setPartsId("PATH_BLOCKADE_WATCH_UNIT");
    }   

    /*-----------------------------------------------------------------------*/
    /**
     * get need Model Kind
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetExdTargetPortInfoMgr.class);

        return list;
    }

    /*-----------------------------------------------------------------------*/
    /**
     * convert to dispString
     */
    public String toDispString(List<?> dataList){
        SJmoExdTargetPortInfo targetPort = (SJmoExdTargetPortInfo)dataList.get(0);
        // The port info must wrap an EXDTargetPort_Fiber; the watch value is read only through
        // that type.
        EXDTargetPort_Fiber targetPortFiber = (EXDTargetPort_Fiber)targetPort.getRmiExdTargetPortInfo();

        return SJctrComUtility.toDecString(targetPortFiber.getPathWatch());
    }
    /*-----------------------------------------------------------------------*/
    /**
     * get filter Type
     */
    public int getFilterType(){
        // Constant filter type 0 and sort type 1 are handed to the column framework; the
        // subclasses in this package inherit both unchanged.
        return 0; 
    } 
    /*-----------------------------------------------------------------------*/
    /**
     * get sort type
     */
    public int getSortType(){
        return 1; 
    } 
    /*-----------------------------------------------------------------------*/
    /**
     * get Number
     */
    protected long getNumber(Map<String,Object> dat){
        // Starts at 0, so a row whose primary key object is null is given the number 0; otherwise
        // the port's int watch value is widened to long on return.
        int watch =0;

        SJmoExdTargetPortInfo targetPortInfo = (SJmoExdTargetPortInfo)getPrimaryKeyObject(dat);
        if(targetPortInfo!=null){
            EXDTargetPort_Fiber targetPortFiber = (EXDTargetPort_Fiber)targetPortInfo.getRmiExdTargetPortInfo();
            watch = targetPortFiber.getPathWatch();
        }

        return watch;
    }
    
}
