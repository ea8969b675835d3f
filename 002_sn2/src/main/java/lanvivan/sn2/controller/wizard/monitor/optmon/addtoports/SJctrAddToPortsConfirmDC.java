/*
 * Backs the confirmation dialog of the Add to Ports wizard. It shows the WWN list that
 * SJctrAddToPortsDC.checkEndData caches as SJctrAddToPortsConfirmData. The constructor registers
 * an unpaged WWN table. checkStartData verifies that the cache has a non-null first element,
 * checkConstructData copies that element's WWN list into the table, and getConfirmData passes the
 * cached list on under the class name. checkConstructData does no checks of its own, so it relies
 * on checkStartData having passed first.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.addtoports;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorWWNsTableModel;

/**
 *
 * Add to Ports wizard for confirmation dialog.
 */
public class SJctrAddToPortsConfirmDC extends SJctrConfirmDataController
{
    private final static int DISP_ID = 17830015;
    private final static String KEY_TABLE_MON_WWN = "COM_TABLE_MON_WWN";

    /**
     * Constructor.
     * @throws SJcException
     */
    public SJctrAddToPortsConfirmDC() throws SJcException
    {
        super(DISP_ID);
        // The table must be registered here, because checkConstructData fetches it by key and
        // casts it without a null check.
        initDataModel();
    }

    /**
     * Initialize DataObject.
     */
    protected void initDataModel()
    {
        SJctrMonitorWWNsTableModel confirmTable = new SJctrMonitorWWNsTableModel();
        // Paging is off, so the whole confirmed list shows on one page.
        confirmTable.setPaging(false);
        addDataObjectModel(KEY_TABLE_MON_WWN, confirmTable);
    }

    /*
     * @see lanvivan.sn2.controller.com.SJctrDataController#checkStartData()
     */
    @Override
    public boolean checkStartData()
    {
        boolean ret = true;

        // Get cache.
        SJctrAddToPortsConfirmData confirmData = null;
        List<?> confirmDataList = getCache(SJctrAddToPortsConfirmData.class);

        // A null list, an empty list and a null first element all raise the same error 107005; the
        // three cases differ only in the log text.
        if (confirmDataList == null)
        {
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            SJctrError err = new SJctrError(51, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        if (confirmDataList.size() == 0)
        {
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(51, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        // Only the first cached element is used; any further entries are ignored.
        confirmData = (SJctrAddToPortsConfirmData)confirmDataList.get(0);

        if (null == confirmData)
        {
            logUty.putlog("checkStartData", "Confirmation data is null.");
            SJctrError err = new SJctrError(51, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }

        // Always true when reached; failure is reported only by exception.
        return ret;
    }

    /*
     * @see lanvivan.sn2.controller.com.SJctrDataController#checkConstructData()
     */
    @Override
    public boolean checkConstructData()
    {
        // Reads the cache through getProxy() without null or size checks, relying on
        // checkStartData having already thrown for a missing or empty cache.
        SJctrAddToPortsConfirmData confirmData =
            (SJctrAddToPortsConfirmData)(getProxy()).getCache(SJctrAddToPortsConfirmData.class).get(0);

        // Add WWN.
        SJctrMonitorWWNsTableModel setMonWwnTable =
            (SJctrMonitorWWNsTableModel)getDataObjectModel(KEY_TABLE_MON_WWN);
        // The rows arrive in the order the settings page sorted them with PORT_WWN_COMP before
        // caching.
        setMonWwnTable.setBasicDataList(confirmData.getMonitorWwns());

        return true;
    }

    /*
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmData()
     */
    @Override
    public Map<String,List<?>> getConfirmData()
    {
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();

        // Get cache.
        List<?> confirmDataList = getCache(SJctrAddToPortsConfirmData.class);
        // The value is the cached list itself, keyed by the fully qualified class name; it is null
        // if the cache lookup returned null.
        retMap.put(SJctrAddToPortsConfirmData.class.getName(), confirmDataList);

        return retMap;
    }
}
