/*
 * Defines a table column whose label is set from the guidance text keyed LOCAL_STORAGE_SYS once
 * initGuidance runs. It names no model data kinds, and its display string is null for every row.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrLocalStorageSysColumn extends SJctrColumn {
  public SJctrLocalStorageSysColumn( String header ){
    super( header ) ;
  }

  public void initGuidance(SJctrComUtility util){
    super.initGuidance(util);
    this.setLabel( util.getGuidance("LOCAL_STORAGE_SYS") ) ;
  }

  public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
    // Returned empty, so this column asks for no model data kind.
    List<Class<? extends SJmoGetKind_IF>> needList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
    return needList;
  }

  public String toDispString(List<?> needDataList){
    return null;
  }

}
