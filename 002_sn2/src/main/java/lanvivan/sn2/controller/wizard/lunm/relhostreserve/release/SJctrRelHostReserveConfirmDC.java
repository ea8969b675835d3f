/*
 * Backs the confirm step that releases host reservations. It checks the cached
 * SJctrRelHostReserveConfirmData, hands that data out keyed by class name, and turns per-row
 * results into an error table. The constructor registers a SJctrConfirmTableModel under KEY_TABLE.
 * checkStartData requires the cached data and all five of its lists to be present and non-empty.
 * getConfirmWithStatus reads the cache without checks, so it relies on that validation having
 * passed. It fills the confirm table, pairs each failed row with its error and then puts an error
 * table in the KEY_TABLE slot.
 */
package lanvivan.sn2.controller.wizard.lunm.relhostreserve.release;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.LUNMgetHostReserved;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.relhostreserve.com.SJctrGetHostReserve;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrRelHostReserveConfirmDC extends SJctrConfirmDataController {

    /**
     * DISP_ID
     */
    protected static final int DISP_ID = 17870993;

    /**
     * KEY_TABLE
     */
    public static final String KEY_TABLE = "COM_TABLE";

    /**
     * キャッシュ不正メッセージ
     */
    public static int RELHTRSV_ERR_CACHE_INVALID =
    		107001;

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException
	 */
	public SJctrRelHostReserveConfirmDC() throws SJcException {
		super( DISP_ID );

        // The KEY_TABLE slot is filled here, before any other method reads it through
        // getDataObjectModel.
        initDataModel();
	}

    private void initDataModel() {
        // set table
        addDataObjectModel( KEY_TABLE, new SJctrConfirmTableModel() );
    }

    @Override
    public boolean checkStartData() {

        boolean ret = true;

        // confirmデータ取得
        List<?> confirmDataList = getCache( SJctrRelHostReserveConfirmData.class );
        // checkStartData declares no throws clause, so SJcException must be unchecked; validation
        // fails by throwing, never by returning false.
        if (confirmDataList == null || confirmDataList.size() == 0) {

            SJctrError err = new SJctrError(10,
                    22, RELHTRSV_ERR_CACHE_INVALID);
            SJcException exp = err.createException();
            throw exp;
        }

        // Only the first cached element is used; an element of another type would raise
        // ClassCastException here.
        SJctrRelHostReserveConfirmData confirmData =
            (SJctrRelHostReserveConfirmData) confirmDataList.get( 0 );

        List<SJctrPortLunTableKey> portLunTableKey = confirmData.getTargetPortLunList();
        List<SJmoPortDetail> portDetail = confirmData.getPortDetailList();
        List<SJmoLdevDetail> ldevDetail = confirmData.getLdevDetailList();
        List<SJmoLdevNicknameInfo> ldevNickInfo = confirmData.getLdevNickInfoList();
        List<LUNMgetHostReserved> hostRsvInfo = confirmData.getHostReservedList();

        // All five lists must be non-null and non-empty, and any gap gives the same error code, so
        // callers cannot tell which list was missing; ret is never set to false.
        if (portLunTableKey == null || portLunTableKey.size() == 0 ||
                portDetail == null || portDetail.size() == 0 ||
                ldevDetail ==null || ldevDetail.size() == 0 ||
                ldevNickInfo == null || ldevNickInfo.size() == 0 ||
                hostRsvInfo == null || hostRsvInfo.size() == 0 ){
            SJctrError err = new SJctrError(10,
                    22, RELHTRSV_ERR_CACHE_INVALID);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    @Override
    public Map<String, List<?>> getConfirmData() {
        // If the cache is missing, a null list is stored under the class key; mapkeyClassToString
        // turns the Class keys into string keys.
        Map<Class<?>, List<?> > map = new HashMap<Class<?>, List<?> >();
        List<?> confirmDataList =
            getCache( SJctrRelHostReserveConfirmData.class);

        map.put( SJctrRelHostReserveConfirmData.class, confirmDataList);
        Map<String, List<?> > result =
            SJctrConfirmDataController.mapkeyClassToString( map );
        return result;
    }

    @Override
    public void getConfirmWithStatus( List<Object> destErrorList ) throws SJcException {

        // get(0) runs unchecked and relies on checkStartData having passed.
        SJctrRelHostReserveConfirmData confirmData =
            (SJctrRelHostReserveConfirmData) getCache( SJctrRelHostReserveConfirmData.class ).get( 0 );
        SJctrConfirmTableModel table = (SJctrConfirmTableModel) getDataObjectModel( KEY_TABLE );

        // Each list is registered under a kind class, and makeDataModel then builds the rows from
        // these five lists.
        table.setBasicData( SJctrPortLunTableKey.class , confirmData.getTargetPortLunList() );
        table.setBasicData( SJmoGetPortDetail.class , confirmData.getPortDetailList() );
        table.setBasicData( SJmoGetLdevDetail.class , confirmData.getLdevDetailList() );
        table.setBasicData( SJmoGetLdevNicknameInfo.class , confirmData.getLdevNickInfoList() );
        table.setBasicData( SJctrGetHostReserve.class , confirmData.getHostReservedList() );
        table.makeDataModel();

        // The expected layout: element 0 of destErrorList is a list of lists, and its element 0
        // holds one SJctrError per target row, in the same order as getTargetPortLunList, with at
        // least as many entries as rows.
        List< List< SJctrError> > tempList = (List< List< SJctrError> >)destErrorList.get(0);
        List< SJctrError> errorList = tempList.get(0);
        List rowDataList = confirmData.getTargetPortLunList();
        List< SJctrErrorColumnData> errList = new ArrayList< SJctrErrorColumnData>( rowDataList.size() );
        for(int index = 0; index < rowDataList.size(); index++){
            // A nonzero error code marks a failed row. For example, codes 0, 5, 0 for three rows
            // give one error column, for the row at index 1.
            if ( errorList.get(index).getError() != 0 ){
                SJctrPortLunTableKey tblKey = (SJctrPortLunTableKey)rowDataList.get(index);
                SJctrError err = new SJctrError( errorList.get(index).getFunc(),
                        errorList.get(index).getModule(), errorList.get(index).getError() );
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData( tblKey ,err );
                errList.add(errColumn);
            }
        }

        SJctrErrorColumnDataComparator COMPARATOR = new SJctrErrorColumnDataComparator();
        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // The error table takes over the KEY_TABLE slot, and the confirm table is kept only as the
        // source passed to initialize.
        addDataObjectModel( KEY_TABLE, errTable );
        errTable.initialize( table, errList, COMPARATOR );
    }
}
