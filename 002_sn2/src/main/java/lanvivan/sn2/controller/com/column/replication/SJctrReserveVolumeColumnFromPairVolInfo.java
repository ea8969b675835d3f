package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

//======================================================================
/**
 *
 *	SJctrReserveVolumeColumnFromPairVolInfo
 *
 *	ペア＞リザーブヴォリューム表示用コラム定義です。
 *
 *	１．特記事項
 *	<pre>
 *	なし。
 *	</pre>
 */
public class SJctrReserveVolumeColumnFromPairVolInfo extends SJctrColumn {

//======================================================================
	//--------------------------------------------------------------
	/**
	 *		＜構築＞
	 *		１．解説
	 *		<pre>
	 *		ＣＳＶに記録するコラムの見出し文字列を指定し構築します。
	 *		</pre>
	 *		２．使用箇所
	 *		<pre>
	 *		ＣＳＶ書式とテーブル列定義により決まっています。
	 *		</pre>
	 */
	//--------------------------------------------------------------
	public SJctrReserveVolumeColumnFromPairVolInfo( String key ) {
		//	スーパークラス
		super( key );
		//	パーツＩＤ決定
		setPartsId("RESERVE_VOL");
	}

	//	↓Overrides.
//----------------------------------------------------------------------
	//--------------------------------------------------------------
	/**
	 *		＜モデルデータ種別設定＞
	 *		１．解説
	 *		<pre>
	 *		当コラムの表示に必要なモデルデータの種別を指定します。
	 *		主にプライマリキーとなります。
	 *		</pre>
	 *		２．使用箇所
	 *		<pre>
	 *		現状使用箇所はありません。
	 *		</pre>
	 *		
	 *		３．特記事項
	 *		<pre>
	 * 　          未使用
	 *		</pre>
	 *@return	コラム表示に必要なモデルデータ種別リスト
	 */
	//--------------------------------------------------------------
	@Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		//	表示に必要なモデルＤＡＴＡのタイプ設定
		//	ＣＬＩコマンドにより取得したオブジェクトと判別するためのもの
		ArrayList	<Class<? extends SJmoGetKind_IF>>	list	= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Always an empty list of model kinds.
		return	list;
	}
//----------------------------------------------------------------------
	//--------------------------------------------------------------
	/**
	 *		＜フィルタータイプ設定＞
	 *		１．解説
	 *		<pre>
	 *		当コラムに対するフィルタータイプを指定します。
	 *		</pre>
	 *		２．使用箇所
	 *		<pre>
	 *		ヘッダ部分でのフィルタ指定実行時に、フィルタタイプを変更して反映するかどうかを
	 *		確認し、ＧＵＩに反映されます。
	 *		</pre>
	 *		
	 *		３．特記事項
	 *		<pre>
	 *		・選択　　　　　　：getFilterType は FILTER_SELECT (定数)を返します。
	 *		<br>フィルタ=:""以外の文字列に一致
	 *		<br>・パターン　　　：getFilterType は FILTER_PATTERN(定数)を返します。
	 *		<br>フィルタ=:文字列を含む行
	 *		<br>・フラグ　　　　：getFilterType は FILTER_FLAG  (定数)を返します。
	 *		<br>フィルタ=:/xx/でフラグのOn/Offを設定出来ます。/xx/のxxは任意（現状未使用）
	 *		<br>・該当なし  　　：getFilterType は FILTER_NO_VALUE(定数)を返します。
	 *		<br>(デフォルト実装は当メソッドです)
	 *		<br>省略した場合もこれと同様です。フィルタ対象外となります。
	 *		</pre>
	 *@return	FILTER_SELECT				選択で指定された文字列に一致
	 *@return	FILTER_PATTERN				フィルタ文字列が含まれているか
	 *@return	FILTER_FLAG					フラグのON／OFF
	 *@return	FILTER_NO_VALUE				該当なし
	 */
	//--------------------------------------------------------------
	@Override
    public int getFilterType() {
		//	フィルタタイプの設定
		return	3;
	}

//----------------------------------------------------------------------
	//--------------------------------------------------------------
	/**
	 *		＜コラム表示＞
	 *		１．解説
	 *		<pre>
	 *		コラムに表示する内容を、収集されたデータから作成します。
	 *		<br>コラム表示に特化した内容になります。詳細表示等は別途作成する必要があります。
	 *		</pre>
	 *		２．使用箇所
	 *		<pre>
	 *		コラム表示時に使用されます。
	 *		フィルタリング、ソート処理実施時にも使用されます。
	 *		</pre>
	 *		
	 *		３．特記事項
	 *		<pre>
	 *		モデルテーブルへ戻す内容ではありません。表示内容のための加工は適宜行ってください。<br>
	 *		コラムの表示幅をオーバーするような文字列が上がって来た場合、表示幅を広げるよう要求されます。
	 *		</pre>
	 *@param	dataList	コラム表示に必要なモデルＤＡＴＡ(getNeedModelData で収集されたデータ)
	 */
	//--------------------------------------------------------------
	@Override
    public String toDispString( List<?> dataList ) {
		//	準備
		SJmoLocalReplicationPairVolInfo			pairInfo;
		// There is no size or null check: an empty list throws here, and a null element is passed
		// straight on to the utility.
		pairInfo		= (SJmoLocalReplicationPairVolInfo)dataList.get(0);
		
		//	文字列作成
		//	レプリケーションユーティリティより
		SJctrReplicationUtility	util	= getTable().getComUtility().getReplicationUtility();
		// All formatting, including any handling of a null pair, is left to getReserveVolString.
		return	util.getReserveVolString(pairInfo);
	}
//----------------------------------------------------------------------





}
