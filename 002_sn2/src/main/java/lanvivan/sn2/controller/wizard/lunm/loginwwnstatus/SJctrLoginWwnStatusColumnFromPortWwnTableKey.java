/*
 * Supplies the Status column of the Login WWN Status table, whose rows are SJctrPortWwnTableKey
 * objects, each a port paired with one WWN. For a row, getNeedModelData scans the login-status
 * list stored under the SJctrGetCurrentLoginWwnStatus class key, picks the entries whose port
 * matches the row, and takes the RJiLoginWWN whose WWN bytes match. toDispString turns the first
 * such object into cell text through the port utility. Sorting on this column compares rows only
 * by their port information.
 */
package lanvivan.sn2.controller.wizard.lunm.loginwwnstatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.LUNMgetLoginWWNStatus;
import lanvivan.serverux.dataimpl.RJiLoginWWN;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Login WWN Statusダイアログで使用するStatusカラムを実装するクラスです。<br>
 * キーとポートWWNテーブルキーを利用します。<br>
 * ポートWWNテーブルキーが持つポートとWWNを使って、<br>
 * モデルデータから該当するLogin WWNの情報を取得し表示します。
 *
 */
public class SJctrLoginWwnStatusColumnFromPortWwnTableKey extends SJctrColumn {

    /**
     * コンストラクタです。
     * @param key Login WWN Statusをカラムに用いるテーブルが用いる識別文字列。
     */
    public SJctrLoginWwnStatusColumnFromPortWwnTableKey(String key) {
        super(key);
        setPartsId("STATUS");
    }

    /**
     * カラムフィルタリングモード取得用メソッドです。<br>
     * @return フィルタタイプ3固定。
     */
    @Override
    public int getFilterType() {
        return 3;
    };

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // The list is empty, so this column asks for no model kind of its own; its data comes only
        // from the list under SJctrGetCurrentLoginWwnStatus.class.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    };

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        ArrayList<Object> list = new ArrayList<Object>();
        // Rows of this table are SJctrPortWwnTableKey objects built by the table model, so the
        // index is cast to that type.
        SJctrPortWwnTableKey ptWwnTblKey = (SJctrPortWwnTableKey) index;
        List<LUNMgetLoginWWNStatus> loginWwnList =
        		(List<LUNMgetLoginWWNStatus>)modelData.get(SJctrGetCurrentLoginWwnStatus.class);

        // If no list is stored, the result stays empty and toDispString falls back to a fresh
        // RJiLoginWWN.
        if (loginWwnList != null) {
            Iterator<LUNMgetLoginWWNStatus> iterator = loginWwnList.iterator();
            while (iterator.hasNext()) {
                LUNMgetLoginWWNStatus loginWwn = (LUNMgetLoginWWNStatus) iterator.next();
                // Port entries are matched by the getSPort value of the row key's port
                // information.
                if (loginWwn.getSPort() == ptWwnTblKey.getPortWwnInfo().getSPort()) {
                	RJiLoginWWN[] arrloginWwn = (RJiLoginWWN[]) loginWwn.getObjWWN();
                	for(int i = 0; i < arrloginWwn.length; i++)
                	{
                		RJiLoginWWN wwn = (RJiLoginWWN)arrloginWwn[i];
                		// Arrays.equals compares the WWN byte arrays by content. The break keeps
                		// at most one match per port entry, so toDispString uses the first one
                		// found.
                		if (Arrays.equals(wwn.getByWWN(), ptWwnTblKey.getWwnInfo().getByWWN()))
                		{
                            list.add(wwn);
                            break;
                		}
                	}
                }
            }
        }
        return list;
    };
    /**
     * WWNステータスカラムにおけるオブジェクトの比較クラスを作成するメソッドです。<br>
     *       SJctrPortIndexComparatorが持っているポートインデックス比較機能を、<br>
     *       ポートWWNテーブルキーのポート情報に用いるように、オーバーライドします。
     * @return WWNステータスカラムにおけるオブジェクトの比較クラス。
     */
    @Override
    protected Comparator<Object> createObjectComparator() {
        // The anonymous subclass unwraps both row keys and passes their port information to the
        // inherited port-index comparison. Two rows on the same port therefore compare by port
        // alone.
        return new SJctrPortIndexComparator() {
            @Override
            public int compare(Object o1, Object o2) {
                SJctrPortWwnTableKey port1 = (SJctrPortWwnTableKey) o1;
                SJctrPortWwnTableKey port2 = (SJctrPortWwnTableKey) o2;
                return super.compare(port1.getPortWwnInfo(), port2.getPortWwnInfo());
            }
        };
    }

    /**
     * データクラスRJiLoginWWNを<br>
     * テーブルセルに表示する文字列に変換するメソッド<br>
     * @param dataList RJiLoginWWNクラスオブジェクトのリスト。
     * @return テーブルセル表示用文字列。
     */
    @Override
    public String toDispString(List<?> dataList) {

        // This needs the column to be attached to a table, because the port utility comes from
        // that table.
        SJctrPortUtility portUtil = getTable().getComUtility().getPortUtility();
        RJiLoginWWN loginWwn;
        if (dataList == null || dataList.size() == 0) {
        	loginWwn = new RJiLoginWWN();
        } else {
        	loginWwn = (RJiLoginWWN)dataList.get(0);
        }
        return portUtil.toWWNStatusDisplay(loginWwn);
    }
}
