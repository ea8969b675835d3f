/*
 * Builds the summary panel for one PG selected by FB4 and PG number. makeModelDirect queues eight
 * fetch requests, none narrowed by range or filter. makeDataObject later reads the collected lists
 * back through getBasicDataList, so it depends on those requests having been made. It wraps the
 * lists in an SJctrPGDetail for the selection held by the owning data controller. setSummaryData
 * then turns that object into display strings stored under COM_ keys in the manage data, with
 * capacities summed in raw units and formatted by getCapacity.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.ldev;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * <p>Description:PGのSummaryデータを取得するための専用モデルクラス
 * </p>
 */
public class SJctrPgLdevSummaryModel extends SJctrSimpleDataModel {

	/**
	 * Reads back the lists requested in makeModelDirect. Summary data is set only when the data
	 * controller is an SJctrPgLdevDC or an SJctrDrivesPgIdDC; for any other controller nothing is
	 * written to the manage data. Each new ArrayList is replaced at once by the fetched list.
	 */
	@Override
	public void makeDataObject() {

		// 収集結果をgetBasicDataListから再取得

	  @SuppressWarnings("unchecked")
	  List<SJmoPgDetail> PGDetailList = new ArrayList();


      PGDetailList =
			(List<SJmoPgDetail>)this.getBasicDataList(SJmoGetPgDetail.class);

		//vdevの取得
	  @SuppressWarnings("unchecked")
	  List<SJmoVdevDetail> VdevDetailList = new ArrayList();
	  VdevDetailList = (List<SJmoVdevDetail>)this.getBasicDataList(SJmoGetVdevDetail.class);
      //LDEVの取得
	  @SuppressWarnings("unchecked")
	  List<SJmoLdevDetail> LdevDetailList = new ArrayList();
	  LdevDetailList = (List<SJmoLdevDetail>)this.getBasicDataList(SJmoGetLdevDetail.class);
		//pdevの取得
	  @SuppressWarnings("unchecked")
	  List<SJmoPdevDetail> PdevDetailList = new ArrayList();
	  PdevDetailList = (List<SJmoPdevDetail>)this.getBasicDataList(SJmoGetPdevDetail.class);
		//LdevStatusの取得
	  @SuppressWarnings("unchecked")
	  List<SJmoLdevStatusInfo> StatusDetailList = new ArrayList();
	  StatusDetailList = (List<SJmoLdevStatusInfo>)this.getBasicDataList(SJmoGetLdevStatusInfo.class);
		//PgScatteredInfoの取得
	  @SuppressWarnings("unchecked")
	  List<SJmoPgScatteredInfo> PgSctteredList = new ArrayList();
      PgSctteredList = (List<SJmoPgScatteredInfo>)this.getBasicDataList(SJmoGetPgScatteredInfo.class);
      // Both branches below do the same work and differ only in which controller class supplies
      // selectFB4 and selectPG.
      SJctrDataController dc = this.getDataController();
      if (dc instanceof SJctrPgLdevDC ){
    	  SJctrPgLdevDC pgDc =(SJctrPgLdevDC)dc;
	      // The scattered list attached here is what setSummaryData later reads for COM_RAIDLEV
	      // and COM_ARY_CONCATENATED, so it must be on pg before the summary is built.
	      SJctrPGDetail pg = new SJctrPGDetail(pgDc.selectFB4,pgDc.selectPG);
	      pg.setPGScatteredList(PgSctteredList);
	      //Logical情報の追加
	      pg.setBasicDataList(
	              PGDetailList,
	              VdevDetailList,
	              LdevDetailList,
	              null  //未使用
	            );
	      //Physical情報の追加
	      pg.setPDEVList(PdevDetailList);
	      //追加した情報をもとに、追加情報を生成（目的は各ドライブの抜き差し状態を取得するため
	       pg.setLDEVStauts(StatusDetailList);

	      //設定したPGから取得する各種Summary情報を設定する。

	      this.setSummaryData(pg);
      }else if (dc instanceof SJctrDrivesPgIdDC ){
    	  // Same sequence as the SJctrPgLdevDC branch, with the selection taken from the drives
    	  // tab controller instead.
    	  SJctrDrivesPgIdDC pgDc =(SJctrDrivesPgIdDC)dc;
    	  SJctrPGDetail pg = new SJctrPGDetail(pgDc.selectFB4,pgDc.selectPG);
    	  pg.setPGScatteredList(PgSctteredList);
  	      //Logical情報の追加
  	      pg.setBasicDataList(
  	              PGDetailList,
  	              VdevDetailList,
  	              LdevDetailList,
  	              null  //未使用
  	            );
  	      //Physical情報の追加
  	      pg.setPDEVList(PdevDetailList);
  	      //追加した情報をもとに、追加情報を生成（目的は各ドライブの抜き差し状態を取得するため
  	       pg.setLDEVStauts(StatusDetailList);

  	      //設定したPGから取得する各種Summary情報を設定する。

  	      this.setSummaryData(pg);
      }
	}
	/**
	 * 【機能説明】PGから取得できる各種Summary情報を設定する。
	 *  1.COM_RAIDLEVは、PGが連結されている場合(多段RAIDの場合）は、
	 *    連結数を付加したものとする。
	 *  2.COM_ARY_CONCATENATEDは、連結されたPGをカンマ区切りで連結したものとする。
	 *
	 * @param pg
	 */


    @SuppressWarnings("unchecked")
	private void setSummaryData(SJctrPGDetail pg) {
	// The LDEV detail and LUSE lists are fetched again here because chkLUPath needs them alongside
	// each physical location.
	List<SJmoLdevDetail> LdevDetailList = (List<SJmoLdevDetail>)this.getBasicDataList(
			      SJmoGetLdevDetail.class);
	  List ldevLuseList = this.getBasicDataList(
		  SJmoGetLdevLuseInfo.class);

	  //変数を宣言する。
	  long lTotalCap=0;  //総容量
	  // Counts volumes that fail the LU path check; shown as COM_UNALLOCATED_NUM, while iTotalNum
	  // counts every volume and becomes COM_TOTAL_NUM.
	  int iUnPash = 0;   //Unpathed LDEV数
	  int iTotalNum = 0;
	  ArrayList<SJctrPhysicalLdevDetail> PhList = pg.getAllPhysicalLocation();
	  for (int i=0;i<PhList.size();i++){
	      SJctrPhysicalLdevDetail ldev = PhList.get(i);
	      // Entries that are not volumes add nothing to the capacity or to either count.
	      if(ldev.isVolume()) {
			  //Volumeの時のみ処理にいれる
			  if( !getComUtility().getCVSUtility().chkLUPath(ldev,
					                                       LdevDetailList,ldevLuseList)){
				  iUnPash ++;
			  }
			  // Halving then doubling drops an odd last LBA, e.g. 1001 gives 500 and then 1000, so
			  // each added size is even.
			  long wkCap =  ldev.getLLDEVLBASize() / 2;
			  lTotalCap+=wkCap * 2;
			  iTotalNum ++;
	      }
	  }

//    管理用Managerに設定する
	  //Statusを取得
	  getManageData().setData("COM_STATUS",
			                   getComUtility().getLdevUtility().toStatusDisplay(pg.getByPGLdevStatus()));

	 //StatusIconを取得
	  getManageData().setData("COM_STATUS_ICON",
			                  getComUtility().getLdevUtility().toStatusICON(pg.getByPGLdevStatus()));

	 //RAIDLevelを取得
	  String strRaidLevel = getComUtility().getCVSUtility().getRAIDLevelName(pg.getRaidLevel());
	  // A concatenated PG gets its member count appended, counting itself: with two scattered
	  // partners the RAID level name becomes "<name>*3"; with none the name stays unchanged.
	  if (pg.getPGScatteredList().size() > 0 ){
		  strRaidLevel = strRaidLevel + "*" + (pg.getPGScatteredList().size()  + 1);
	  }
	  getManageData().setData("COM_RAIDLEV",strRaidLevel);
	  //FreeSpace and Extensible Capを取得
	  List<SJctrFreeDetail> freeList = pg.getAllFreeData();
	  // Free space is summed with the same even rounding as the volumes, e.g. remaining totals 7
	  // and 10 give 6 plus 10 = 16.
	  long lFreeSize = 0;
	  for(int j=0 ;j < freeList.size(); j ++){
		  SJctrFreeDetail free = (SJctrFreeDetail)freeList.get(j);
		  long wkCap = free.getRemainingTotalLBA() / 2;
		  lFreeSize += wkCap * 2;
	  }
	  getManageData().setData( "COM_FREE_CAP", this.getCapacity(lFreeSize));
	  // Total capacity is the volume capacity plus the free space, formatted through getCapacity
	  // like the free value.
	  getManageData().setData( "COM_TOTAL_CAP" , this.getCapacity(lTotalCap + lFreeSize));

	 //DriveTypeを取得
	  getManageData().setData("COM_ARY_DRIVETYPE", pg.getStrDriveTypeRPM(this.getComUtility()));

     //PG表示
	  String strInterPG =  getComUtility().getLdevUtility().toArrayGroupDisplay(pg);
	  // The selected PG is listed first and each scattered PG follows after ", "; with no
	  // scattered PGs the string holds only the selected PG.
	  for(int i=0;i<pg.getPGScatteredList().size(); i++){
		  SJctrPGDetail wkPg = (SJctrPGDetail)pg.getPGScatteredList().get(i);
		  strInterPG += ", " + getComUtility().getLdevUtility().toArrayGroupDisplay(wkPg);
	  };
     getManageData().setData( "COM_ARY_CONCATENATED", strInterPG);

    //Unallocated Volumesを取得
	  getManageData().setData( "COM_UNALLOCATED_NUM", Integer.toString(iUnPash));
	  //Total数を設定
	  getManageData().setData( "COM_TOTAL_NUM", Integer.toString(iTotalNum));

    //CopyBackModeを取得
	  getManageData().setData( "COM_COPY_BACK_MODE",pg.getStrCopyBackMode(getComUtility()));

	  //VirtualizationMode
	  getManageData().setData( "COM_VIRTUALIZATION_MODE",getComUtility().getArrayGroupUtility().toVirtModeDisplay(pg,false));
	}

	/**
	 * Queues one request per data kind, each with a null range and a fresh empty filter list, so
	 * no request is narrowed to the selected PG. makeDataObject and setSummaryData read the
	 * results back by kind class.
	 */
	@Override
	protected void makeModelDirect() {

		// PgDetail を取得する
        //これはPG=FB4の組み合わせを特定するために必要
		SJmoGetKind_IF kind = new SJmoGetPgDetail();

		//ここはPGDetail を取得
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));



		//Vdev詳細を取得する。
		// さらに各VDEVからLDEVを参照し、PhysicalとLogicalの連結情報を取得する。
	    kind = new SJmoGetVdevDetail();
		// range and filterList are reset for every request so that no SJmoGetDirect shares a
		// filter list with another.
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));


		//LdevDetail を取得
		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

		//PDEVDetail を取得
		kind = new SJmoGetPdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

		//先述のLDEVとPDEVを加味して、各ドライブ状態を把握するための構成情報ドライブ情報（ステータス）
		kind = new SJmoGetLdevStatusInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

        //PG間の連結を確認するためには、SJmoGetPgScatteredInfoが必要
		kind = new SJmoGetPgScatteredInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

		//LUSE情報を取得（LUパスの確認に使用）
		kind = new SJmoGetLdevLuseInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

		//リソースグループ情報を取得
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));


	}



	/**
	 * 【機能説明】
	 *   容量値をGB単位などに正規化する。
	 *
	 * @param lCap
	 *            容量値
	 * @return "xxx GB"などの単位に正規化済みの容量文字列
	 */
	private String getCapacity(long lCap) {
		// The unit is chosen from the size of lCap; the number is rendered in that unit and the
		// unit string is appended after a space.
		SJctrCapacityUtility.UNIT unit = getComUtility().getCapacityUtility()
				.getUnit(lCap);
		SJctrCapacityUtility util = getComUtility().getCapacityUtility();
		StringBuilder buf = new StringBuilder(util.toString(lCap, unit, 0));
		buf.append(" ").append(util.getUnitString(unit));
		return buf.toString();
	}














}
