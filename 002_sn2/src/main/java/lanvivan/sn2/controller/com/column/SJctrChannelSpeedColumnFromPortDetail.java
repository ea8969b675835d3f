/*
 * Shows a port's channel speed as a column: it asks for port detail model data, takes the first
 * element of the data list and has the port utility format it, passing along the flag chosen at
 * construction.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポートの詳細情報からチャネル速度文字列を取得するカラムクラス<br>
 *
 */
public class SJctrChannelSpeedColumnFromPortDetail extends SJctrColumn {
	
	/** 利用不可ポートの際にtoDispStringの表示を出さないのかをフラグ保存。 **/;
	/**
	 * Defaults to true; only the two-argument constructor can set it, and it is handed unchanged
	 * to toChannelSpeedDisplay on every call.
	 */
	private boolean viewInfoFlg=true;
    /**
     * コンストラクタ
     * @param key このカラムの辞書キー
     */
    public SJctrChannelSpeedColumnFromPortDetail(String key)
    {
        super(key);
    }
    
    /**
     * コンストラクタ
     * @param key このカラムの辞書キー
     * @param viewInfoFlg 利用不可時にコラム値を出さない場合false 、それ以外はtrue
     */
    public SJctrChannelSpeedColumnFromPortDetail(String key,boolean viewInfoFlg)
    {
        super(key);
        this.viewInfoFlg=viewInfoFlg;
    }

    /**
     * 表示用項目ガイダンスを設定するメソッド<br>
     * コンストラクタで、項目ガイダンスが設定できないクラスのため<br>
     * 一度、コンストラクタで設定したのち呼び出されるメソッドで<br>
     * 項目ガイダンスの設定を行う<br>
     * 必ずガイダンス設定はこのメソッド内で行うこと<br>
     *
     * @param util
     *            辞書のガイダンスを提供するためユーティリティクラス
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // Set after super.initGuidance, so this label replaces any label the parent call sets.
        setLabel(util.getGuidance("PORT_SPEED"));
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
    }
    
    @Override
    public int getFilterType()
    {
        return 3;
    }

    /**
     * 表示する文字列を取得するメソッド
     *
     * @param dataList
     *            必要とするデータ
     * @return 表示する文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
        // Only element 0 is read; an empty list throws IndexOutOfBoundsException, and an element
        // of another type throws ClassCastException.
        SJmoPortDetail portDetail = (SJmoPortDetail)dataList.get(0);
        SJctrPortUtility util = getTable().getComUtility().getPortUtility();
        
        // The formatting utility is reached through the table, so the column must be attached to
        // one before display.
        return util.toChannelSpeedDisplay(portDetail,viewInfoFlg);
    }
    
    @Override
    public int getSortType()
    {
        return 2;
    }
}
