/*
 * Confirm-step data controller for host removal. It checks the SJctrRemoveHostsData in the cache
 * and hands it out keyed by class name. The constructor registers
 * SJctrRemoveHostsConfirmTableModel under KEY_TABLE. checkStartData throws on a missing or empty
 * cache, on a wrong element type, and on a missing, empty or wrongly typed port-detail or port
 * host-group list. Every one of these failures uses the same error code.
 */
package lanvivan.sn2.controller.wizard.lunm.removehosts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;

public class SJctrRemoveHostsConfirmDC extends SJctrConfirmDataController {

    /**
     * DISP_ID
     */
    protected static final int DISP_ID = 17827663;

    /**
     * KEY_TABLE
     */
    private static final String KEY_TABLE = "COM_TABLE";

    /**
     * confirmデータ不正エラー
     */
    public static int REMOVEHOSTS_CONFIRM_ERR1 =
        107001;

	/**
	 * コンストラクタ。
	 *
	 * @throws SJcException
	 */
	public SJctrRemoveHostsConfirmDC() throws SJcException {
		super( DISP_ID );
        initDataModel();
	}

    @Override
    public boolean checkStartData() {

        boolean ret = true;

        // confirmデータ取得
        List<?> confirmDataList = getCache( SJctrRemoveHostsData.class );

        // The null, empty and type checks run in sequence, and each throws the same unchecked
        // SJcException, since checkStartData declares no throws clause.
        if (confirmDataList == null) {
            SJctrError err = new SJctrError(10,
                    22, REMOVEHOSTS_CONFIRM_ERR1 );
            SJcException exp = err.createException();
            throw exp;
        }
        if (confirmDataList.size() == 0) {
            SJctrError err = new SJctrError( 10
                    , 22, REMOVEHOSTS_CONFIRM_ERR1 );
            SJcException exp = err.createException();
            throw exp;
        }

        // 型のチェック
        if(!( confirmDataList.get(0) instanceof SJctrRemoveHostsData)) {

            SJctrError err = new SJctrError(10,
                    22, REMOVEHOSTS_CONFIRM_ERR1 );
            SJcException exp = err.createException();
            throw exp;
        }

        // confirmDataがキャッシュ上にあり、初期化はできていると言う仮定の元に
        // 中の値の方チェックを行う。

        SJctrRemoveHostsData confirmData = (SJctrRemoveHostsData)confirmDataList.get(0);
        // SJctrRemoveHostsData starts both lists empty and its setters ignore null, so an unset
        // list shows up here as empty rather than null.
        List<?> confirmPortDetailList = confirmData.getPortDetailList();
        List<?> confirmPortHgInfoList = confirmData.getPortHgInfoList();

        if (confirmPortDetailList == null) {
            SJctrError err = new SJctrError(10,
                    22, REMOVEHOSTS_CONFIRM_ERR1 );
            SJcException exp = err.createException();
            throw exp;
        }
        if (confirmPortDetailList.size() == 0) {
            SJctrError err = new SJctrError( 10,
                    22, REMOVEHOSTS_CONFIRM_ERR1 );
            SJcException exp = err.createException();
            throw exp;
        }

        // Only the first element's type is checked; later elements are not inspected.
        if(!(confirmPortDetailList.get(0) instanceof SJmoPortDetail)){

            SJctrError err = new SJctrError(10,
                    22, REMOVEHOSTS_CONFIRM_ERR1 );
            SJcException exp = err.createException();
            throw exp;
        }

        if (confirmPortHgInfoList == null) {
            SJctrError err = new SJctrError(10,
                    22, REMOVEHOSTS_CONFIRM_ERR1 );
            SJcException exp = err.createException();
            throw exp;
        }
        if (confirmPortHgInfoList.size() == 0) {
            SJctrError err = new SJctrError( 10,
                    22, REMOVEHOSTS_CONFIRM_ERR1 );
            SJcException exp = err.createException();
            throw exp;
        }

        if(!(confirmPortHgInfoList.get(0) instanceof SJmoPortHostGroupInfo)){

            SJctrError err = new SJctrError(10,
                    22, REMOVEHOSTS_CONFIRM_ERR1 );
            SJcException exp = err.createException();
            throw exp;
        }
        // Always true when reached; every failure exits by exception.
        return ret;
    }

    private void initDataModel() {
        addDataObjectModel( KEY_TABLE, new SJctrRemoveHostsConfirmTableModel() );
    }

    @Override
    public Map<String, List<?> > getConfirmData() {
        // If the cache is missing, a null list is stored; mapkeyClassToString converts the Class
        // key to a string key.
        Map< Class<?>, List<?> > map = new HashMap< Class<?>, List<?> >();
        List<?> confirmDataList =
            getCache(SJctrRemoveHostsData.class);

        map.put( SJctrRemoveHostsData.class,
            confirmDataList );
        // Class<?>キーを文字列キーに変換する。
        Map<String, List<?> > result =
            SJctrConfirmDataController.mapkeyClassToString( map );
        return result;
    }
}
