/*
 * Supplies the rows of the selected-roles table in the add-roles wizard. getBasicDataList takes
 * the second element of the role-detail cache entry as a list. It checks that this list is
 * non-empty and that every element is a non-null SJctrRoleInfoDetail, then returns those elements.
 * initTable adds a single role column and uses it as both the primary column and the sort column.
 * createModelFilter returns an empty list and createModelRange returns null.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrRoleColumnFromRoleInfoDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrAddRolesSelectedTableModel extends SJctrTableDataModel
{
  public static final String COM_COL_ROLE = "COM_COL_ROLE";


  public SJctrAddRolesSelectedTableModel()
  {
    super(false);
  }


  @Override
  public List<?> getBasicDataList(final Class<?> cls_IF)
  {
    final String strLogSubTitle = "getBasicDataList";
    getLogUty().putlog(strLogSubTitle, "start");

    List<SJctrRoleInfoDetail> retList = new ArrayList<SJctrRoleInfoDetail>();

    SJctrAddRolesDC dc = (SJctrAddRolesDC) getDataController();

    // The cached list needs at least two elements, and the one at index 1 must itself be a List.
    // Otherwise get(1) or the cast throws before the checks below can log anything.
    List<?> dat = (List<?>) dc.getCache(SJctrAccountDataMacro.CLASS_ROLE_INFO_DETAIL).get(1);
    // A null or empty list is logged with code 40000 and then raises error 107010.
    if ((dat == null) || (dat.isEmpty()))
    {
      getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
      SJctrError err = new SJctrError(2, 22, 107010);
      SJcException exception = err.createException();
      throw exception;
    }

    // Every element is checked. A single null or wrong-typed element aborts the whole call, so no
    // partial rows are returned.
    for (Object obj : dat)
    {
      if (obj == null)
      {
        getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is Empty.", null, 40000);
        SJctrError err = new SJctrError(2, 22, 107010);
        SJcException exception = err.createException();
        throw exception;
      }

      if (! (obj instanceof SJctrRoleInfoDetail))
      {
        getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class.", null, 40000);
        SJctrError err = new SJctrError(2, 22, 107010);
        SJcException exception = err.createException();
        throw exception;
      }

      // The cast is safe at this point because the instanceof check above has passed.
      SJctrRoleInfoDetail roleInfoDetail = (SJctrRoleInfoDetail) obj;
      retList.add(roleInfoDetail);
    }

    getLogUty().putlog(strLogSubTitle, "end");
    return (retList);
  }

  @Override
  protected List< SJmoSearchTerm_IF > createModelFilter(final Class< ? extends SJmoGetKind_IF > cls_IF)
  {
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
    addColumn(new SJctrRoleColumnFromRoleInfoDetail(COM_COL_ROLE));
    // The role column serves as the primary column, and the role-detail class serves as the
    // primary class, for rows of this table.
    setPrimaryColumn(COM_COL_ROLE);
    setPrimaryClass(SJctrAccountDataMacro.CLASS_ROLE_INFO_DETAIL);
    setSortColumn(COM_COL_ROLE, false);
  }

}
