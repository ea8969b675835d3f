package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * Thin Imageペア作成ウィザード P-VOL LUN コラムコントローラ.<br>
 *
 */
public class SJctrPVolLunIDColumnFromCreateTIPairInfo extends SJctrLunIDColumnFromPortLunDetail {
	/**
	 * コンストラクタ.<br>
	 *
	 * @param modelKey テーブルデータモデルのキー
	 */
	public SJctrPVolLunIDColumnFromCreateTIPairInfo( final String modelKey ) {
		super( modelKey );
	}

	/**
	 * このコントローラを実行するために必要とするモデルデータを取得する<br>
	 * <br>
	 * コントローラが動作する際には、以下のようなリストが渡される<br>
	 * <br>
	 * List{データモデル1の値,データモデル2の値,...}<br>
	 * <br>
	 * {@link #getNeedModelKind()}で返されるリストと同じ順序で<br>
	 * 値が格納される<br>
	 * <br>
	 * これらの値は以下のように取り出すことができる<br>
	 * <br>
	 * <li>値のクラス型
	 * <li>値そのもの
	 * <br>
	 * <br>
	 * 値のクラス型<br>
	 * <br>
	 * <code>
	 * </code>
	 * <br>
	 * 値そのもの<br>
	 * <br>
	 * <code>
	 *      SJmoPortIndex portIndex = modelData.get( ((List)modelData.get( SJmoGetPortMgr.class )).get(0) );
	 * </code>
	 *
	 * @param keyData テーブルデータモデルのキーとなる値<br>
	 *                 (テーブルのPORT(WWN)列 に対するキーがWWNなら
	 *                  WWNが返る)
	 * @param modelData 説明参照
	 *
	 */
	public List<?> getNeedModelData( final Object keyData, final Map<Class<?>,List<?>> modelData ) {
		// Starts empty so rows with no usable P-VOL path show nothing.
		List<?> dat = new ArrayList<Object>();
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)keyData;
		SJmoPortLunDetail luPathInfo = createTIPairInfo.getPVolLuPathInfo();
		// A port of -1 marks a path with no assigned port, so it is treated the same as no path.
		if ( luPathInfo != null && luPathInfo.getSPort() != -1 ) {
			dat = super.getNeedModelData( luPathInfo, modelData );
		}
		return dat;
	}

	/**
	 * LUN番号を取得する.
	 *
	 * @return LUN番号
	 */
	protected long getNumber( Map<String,Object> dat ) {
		// -1 is returned when there is no P-VOL path or it has no port, matching the check in
		// getNeedModelData.
		int lun = -1;
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)this.getPrimaryKeyObject( dat );
		SJmoPortLunDetail luPathInfo = createTIPairInfo.getPVolLuPathInfo();
		if ( luPathInfo != null && luPathInfo.getSPort() != -1 ) {
			lun = luPathInfo.getSLUN();
		}
		return lun;
	}
}
