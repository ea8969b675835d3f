/*
 * Supplies a one-row table for the add-roles confirmation screen, showing a user group name and
 * its all-resource-group flag. getBasicDataList merges two cache entries: the group name comes
 * from the first group in the selection data, and the flag comes from the add-roles data.
 * initTable adds the two matching columns. createModelFilter returns an empty list and
 * createModelRange returns null, so the rows come only from getBasicDataList.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrUserGrpNameColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.column.account.SJctrALLRSGColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrAddRolesConfirmUserGrpTableModel extends SJctrTableDataModel
{
  /**
   * Keys for the two columns added in initTable.
   */
  public static final String COM_COL_USER_GRP_NAME = "COM_COL_USER_GRP_NAME";
  public static final String COM_COL_ALL_RSG = "COM_COL_ALL_RSG";

  @Override
  public List<?> getBasicDataList(final Class<?> cls_IF)
  {
    final String strLogSubTitle = "getBasicDataList";
    getLogUty().putlog(strLogSubTitle, "start");

    // This starts as a blank detail that only receives the group name below; the row itself is
    // tableKey, which is built from it.
    SJctrUserGrpInfoDetail userGrpInfoDetail = new SJctrUserGrpInfoDetail();
        
    SJctrAddRolesConfirmDC dc = (SJctrAddRolesConfirmDC) getDataController();

    List<?> dat = dc.getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA);
    if (! dc.checkContactData(dat, SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA))
    {
      SJctrError err = new SJctrError(2, 22, 107010);
      SJcException exception = err.createException();
      throw exception;
    }
    
    SJctrUserGrpsSelectData data = (SJctrUserGrpsSelectData) dat.get(0);
    
    // Only the first selected group is shown. An empty group list would throw
    // IndexOutOfBoundsException here, because checkContactData only checks the outer cached list.
    userGrpInfoDetail.setGroupName(data.getUserGrpInfoDetailList().get(0).getGroupName());   
    
    SJctrUserGrpInfoDetail tableKey = new SJctrUserGrpInfoDetail(userGrpInfoDetail);
    ArrayList< SJctrUserGrpInfoDetail > tableKeyList = new ArrayList< SJctrUserGrpInfoDetail >();

    // dat is reused for the second cache entry, which must also pass the check before get(0).
    dat = dc.getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
    if (! dc.checkContactData(dat, SJctrAccountDataMacro.WIZARD_ADDROLESEX_DATA))
    {
      SJctrError err = new SJctrError(2, 22, 107010);
      SJcException exception = err.createException();
      throw exception;
    }

    // The cast is to the base data type, so either plain or extended add-roles data works here.
    SJctrAddRolesData data1 = (SJctrAddRolesData) dat.get(0);
    
    // The flag from the add-roles data fills the row's all-resource-group column, and the
    // resulting single row is added below.
    tableKey.setAllRsrcGroup(data1.getAllResourceGrp());
    tableKeyList.add(tableKey);

    getLogUty().putlog(strLogSubTitle, "end");
    
    return (tableKeyList);
  }

  @Override
  protected List< SJmoSearchTerm_IF > createModelFilter(final Class< ? extends SJmoGetKind_IF > cls_IF)
  {
    // An empty filter list means no search terms are applied.
    List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
    return (retList);
  }

  @Override
  protected SJmoGetRange_IF createModelRange(final Class< ? extends SJmoGetKind_IF > cls_IF)
  {
    SJmoGetRange_IF ret = null;
    return (ret);
  }

  @Override
  protected void initTable()
  {
    addColumn(new SJctrUserGrpNameColumnFromUserGrpInfoDetail(COM_COL_USER_GRP_NAME));
    addColumn(new SJctrALLRSGColumnFromUserGrpInfoDetail(COM_COL_ALL_RSG));
  }

}
