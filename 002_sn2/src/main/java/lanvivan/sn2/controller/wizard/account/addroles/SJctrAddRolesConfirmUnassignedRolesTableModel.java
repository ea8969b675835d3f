/*
 * Builds the rows of a confirmation table that lists the roles not yet assigned. It reads the
 * add-roles entry from the data controller's cache, checks it, and takes its first element as the
 * extended add-roles data. It then copies that data's unassigned role list into a new list, which
 * becomes the table rows. A failed check or a null list raises an exception built from error
 * 107010.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;

public class SJctrAddRolesConfirmUnassignedRolesTableModel extends SJctrAddRolesConfirmRolesTableModel
{

  @Override
  public List<?> getBasicDataList(final Class<?> cls_IF)
  {
    final String strLogSubTitle = "getBasicDataList";
    getLogUty().putlog(strLogSubTitle, "start");

    SJctrAddRolesConfirmDC dc = (SJctrAddRolesConfirmDC) getDataController();

    List<?> dat = dc.getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
    // dat.get(0) below is only reached once checkContactData has accepted the cached list; any
    // rejection stops here with error 107010.
    if (! dc.checkContactData(dat, SJctrAccountDataMacro.WIZARD_ADDROLESEX_DATA))
    {
      SJctrError err = new SJctrError(2, 22, 107010);
      SJcException exception = err.createException();
      throw exception;
    }

    // The first cached element must be the extended data type, since a plain SJctrAddRolesData
    // would fail this cast.
    SJctrAddRolesExData addRolesData = (SJctrAddRolesExData) dat.get(0);

    List<SJctrRoleInfoDetail> roleInfoDetailList = addRolesData.getUnassignedRoleInfoDetailList();
    if (roleInfoDetailList == null)
    {
      getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (Role Info Detail List) is Null", null,
          40000);
      SJctrError err = new SJctrError(2, 22, 107010);
      SJcException exception = err.createException();
      throw exception;
    }

    // Only the list is new; the role detail objects it holds are the same ones the cached data
    // holds.
    ArrayList< SJctrRoleInfoDetail > tableKeyList = new ArrayList< SJctrRoleInfoDetail >();

    for (SJctrRoleInfoDetail roleInfoDetail : roleInfoDetailList)
    {
      tableKeyList.add(roleInfoDetail);
    }

    getLogUty().putlog(strLogSubTitle, "end");
    return (tableKeyList);
  }

}
