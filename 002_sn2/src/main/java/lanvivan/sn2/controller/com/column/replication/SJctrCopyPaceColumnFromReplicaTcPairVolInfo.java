/*
 * Copy pace column for TrueCopy pair rows. getNumber derives a numeric sort key from the pair's
 * track value, but only for S-VOL rows, and decodes it differently for open and mainframe pairs.
 * It returns -1 whenever no value applies. toDispString leaves the text entirely to the remote
 * replication utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * ＜Remoteレプリケーションで使用＞
 * ＜コピーペース＞カラムコントローラです。
 * TCのレプリケーションペア情報を受け取り、コピーペースのデータを処理します。
 */
public class SJctrCopyPaceColumnFromReplicaTcPairVolInfo extends SJctrColumn
{
	/**
	 * コンストラクタ。
	 * @param _primaryKey
	 */
	public SJctrCopyPaceColumnFromReplicaTcPairVolInfo(String _primaryKey)
	{
		super(_primaryKey);
	}
	/**
	 * ガイダンス作成。
	 */
	@Override
	public void initGuidance(SJctrComUtility _wk){
		super.initGuidance(_wk);
		setLabel(_wk.getGuidance("COPY_PACE"));
	}
	
	/**
	* 使用するRMIデータは無し。
	*/
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	/**
	 * Remoteレプリケーションペア情報からS-VOLの場合のコピーペース値を取得。取得できなければ-1。
	 */
	@Override
	public long getNumber(Map<String,Object>dat){
		SJmoTrueCopyPairVolInfo tblData = (SJmoTrueCopyPairVolInfo)getPrimaryKeyObject(dat);
		long number = -1L;
		// P-VOL rows and rows without a pair keep -1.
		if(tblData != null && SJctrRemoteReplicationUtility.isSvol(tblData)){
			int track = tblData.getITracks();
			if(SJctrRemoteReplicationUtility.isOpen(tblData)){
				// For open pairs only the values 129 to 143 are used; anything else keeps -1.
				if(129 <= track && track <= 143){
					// Clearing bit 0x80 removes the 128 offset, so for example 133 becomes 5, and
					// the whole range maps to 1 to 15.
					track &= ~0x80;
					number = Long.valueOf(track);
				}
			}else if(SJctrRemoteReplicationUtility.isMainframe(tblData)){
				if(0 <= track && track <= 255){
					// For mainframe pairs any value from 0 to 255 counts. A value of 1 maps to 3,
					// and every other value in range maps to 15, so 0 or 200 both give 15.
					if(track == 1){
						number = Long.valueOf("3");
					}else{
						number = Long.valueOf("15");
					}
				}
			}
		}
		return number;
	}
	/**
	* フィルタ種類を返します。
	*/
	@Override
	public int getFilterType(){
		return 0;
	}
	/**
	 * ソート種類は数値。
	 */
	@Override
	public int getSortType(){
		return 1;
	}

	/**
	 * ペア情報からコピーペースの文字列を構成します。
	 */
	@Override
	public String toDispString(List<?> _list)
	{
		// This reads the first element without a check, so an empty list throws.
		SJmoTrueCopyPairVolInfo pairInfo = (SJmoTrueCopyPairVolInfo)_list.get(0);
		SJctrRemoteReplicationUtility repUty = getTable().getComUtility().getRemoteReplicationUtility();
		return repUty.getCopyPaceString(pairInfo);
	}
}
