/*
 * Drives the confirmation screen of the edit-options wizard from the confirmation data held in the
 * cache. The constructor passes a fixed display ID and registers a table model under KEY_TABLE.
 * checkStartData rejects a missing or empty cached list or a null first entry by throwing
 * SJcException. makeDataObjectModel merges that entry's need-data map into the proxy cache before
 * the base builds its models. checkConstructData fills the table from the entry's RCU list, and
 * getConfirmData hands the cached list on. The later methods call get(0) without checks, so they
 * rely on checkStartData having passed.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremoteconnopts;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

public class SJctrEditRemoteConnOptsConfirmDC extends SJctrConfirmDataController{

	private static final int DISP_ID = 17831471;

	private static final String KEY_TABLE="COM_TABLE";

    public SJctrEditRemoteConnOptsConfirmDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
    }

    private void initDataModel()
    {
        SJctrEditRemoteConnOptsConfirmTableDataModel selRemoteConnTable = new SJctrEditRemoteConnOptsConfirmTableDataModel();
        selRemoteConnTable.setPaging(false);
        // Registered under KEY_TABLE so that checkConstructData can fetch it back with the same
        // key.
        addDataObjectModel(KEY_TABLE,selRemoteConnTable);

    }
	@Override
	public boolean checkStartData() {
        // ret never changes, so the method either returns true or throws.
        boolean ret = true;
        SJctrEditRemoteConnOptsConfirmData confirmData = null;
        List<?> confirmDataList = getCache(SJctrEditRemoteConnOptsConfirmData.class);
        // A null list, an empty list and a null first entry all fail with the same error codes.
        // Only the log text tells them apart.
        if(null == confirmDataList)
        {
            logUty.putlog("checkStartData", "Confirmation data list is null.");
            SJctrError err = new SJctrError(
                    210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }
        if(0 == confirmDataList.size())
        {
            logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(
                    210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }
        confirmData = (SJctrEditRemoteConnOptsConfirmData) confirmDataList.get(0);
        if(null == confirmData)
        {
            logUty.putlog("checkStartData", "Confirmation data is null.");
            SJctrError err = new SJctrError(
                    210, 22, 107005);
            SJcException exp = err.createException();
            throw exp;
        }
        return ret;
	}

    @Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException
    {
        List<?> confirmDataList = getCache(SJctrEditRemoteConnOptsConfirmData.class);
        SJctrEditRemoteConnOptsConfirmData confirmData =
            (SJctrEditRemoteConnOptsConfirmData) confirmDataList.get(0);

        
        // The merge must come before super.makeDataObjectModel so that the base model building can
        // see the added cache entries.
        getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
        super.makeDataObjectModel(keyList);
    }
    @Override
    public boolean checkConstructData() {
        SJctrEditRemoteConnOptsConfirmData confirmData =
            (SJctrEditRemoteConnOptsConfirmData) getProxy().getCache(SJctrEditRemoteConnOptsConfirmData.class).get(0);

        SJctrEditRemoteConnOptsConfirmTableDataModel confirmConTable =
            (SJctrEditRemoteConnOptsConfirmTableDataModel) getDataObjectModel(KEY_TABLE);
        // The table rows come from the same getRCUInfo list that
        // SJctrEditRemoteConnOptsAC.setApplyData later reads.
        confirmConTable.setBasicDataList(confirmData.getRCUInfo());
        return true;
    }

	@Override
	public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        List<?> confirmDataList =
            getCache(SJctrEditRemoteConnOptsConfirmData.class);

        // The whole cached list is returned, not just the first entry, keyed by the fully
        // qualified class name.
        retMap.put(SJctrEditRemoteConnOptsConfirmData.class.getName(), confirmDataList);

		return retMap;
	}

}
