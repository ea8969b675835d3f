package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.SJctrControllerManager;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

/**
 * Holds the PP license list of a single device, sorted by PPID so that each lookup can use a
 * binary search. It also remembers the nearest expiry found by checkLimit.
 */
public class SJctrLicenseContainer {

	//PP ID 定数
	public static String PPID_ODCR = "8001";		//AdvancedCopy Manager(Open Vol.) PP
	public static String PPID_DCR = "8002";			//AdvancedCopy Manager(IBM) PP
	public static String PPID_HPAV = "8003";		//HyperPAV PP
	public static String PPID_DRU = "8004";			//AdvancedCopy Manager(Database option) PP

	public static String PPID_VRM = "8005";			//PP VRM

	public static String PPID_DB_VALIDATOR = "8006";//DataBase Validator PP

	public static String PPID_DP = "8007";			//DynamicProvisioning PP
	public static String PPID_OCVSLUSE = "8008";	//AdvancedCopy Manager(Open Vol.)CCI PP
	public static String PPID_LUNM = "8009";		//MANAGED PP (Volume Manager) PP
	public static String PPID_MONITOR = "8010";		//Performance Monitor(Open Vol.) PP
	public static String PPID_PPC = "8011";			//Priority control PP

	public static String PPID_HIHSM = "8012"; 		//Dynamic Tiering PP
	public static String PPID_HOMRCF = "8013";		//HOMRCF PP
	public static String PPID_HMRCF = "8014"; 		//HMRCF PP
	public static String PPID_QS = "8015";			//Quorum Service PP
	public static String PPID_HCAFE = "8016"; 		//AdvancedCopy Manager (Windows/UNIX 2Site/3Site ) PP
	public static String PPID_HCAFE2 = "8017"; 		//3Site Support PP
	public static String PPID_SN = "8018"; 			//PP for SNM2
	public static String PPID_SNMP = "8019"; 		//PP for SNMP

	public static String PPID_RMI = "8020"; 		//PP for RMI

	public static String PPID_HORC = "8021"; 		//Command Control Interface PP
	public static String PPID_HRC = "8022"; 		//HRC PP
	public static String PPID_HUR = "8023"; 		//Universal Replicator PP
	public static String PPID_HURMF = "8024"; 		//Universal Replicator Extended Distance Mainframe PP
	public static String PPID_HORCA = "8025";		//Command Control Interface PP for Mainframe
	public static String PPID_HRCA = "8026"; 		//Command Control Interface for Mainframe PP
	public static String PPID_UVM = "8027";			//Universal Volume Manager PP
	public static String PPID_CVS = "8028"; 		//CVS PP for Platform
	public static String PPID_PRM = "8029"; 		//Performance Monitor PP
	public static String PPID_SHRED = "8030"; 		//Data Retention Utility PP
	public static String PPID_LDEVSEC = "8031"; 	//LDEV Security PP

	public static String PPID_LDEVSEC_PORTOPT = "8032"; //LDEV Security Options for Port PP
	public static String PPID_HXRC = "8033"; 		//HXRC PP licen for display(real)
	public static String PPID_DR_EXT = "8035";		//Data Retention Utility for z/OS PP
	public static String PPID_HIHSM2 = "8036"; 		//Dynamic Tiering for Mainframe PP
	public static String PPID_HYPERPAV = "8037"; 	//HYPERPAV PP
	public static String PPID_FDM = "8038";			//FDM PP
	public static String PPID_ENCRYPTION = "8039";	//ENCRYPTION PP
	public static String PPID_HAM = "8040"; 		//HAM PP

	public static String PPID_HPF = "8042"; 		//Performance Control Feature PP
	public static String PPID_HDTPM = "8043";		//DTPM PP
	public static String PPID_SMIS = "8044"; 		//SMIS PP

	public static String PPID_DPFM = "8045"; 		//DPFM PP
	public static String PPID_RSG = "8046"; 		//RSG PP
	public static String PPID_FCSE = "8047"; 		//FCSE PP
	public static String PPID_MFDT = "8048"; 		//MFDT PP
	public static String PPID_ODM = "8049"; 		//ODM PP

	public static String PPID_DSS = "8070"; 		//DSS PP
	public static String PPID_HPA = "8071"; 		//Server PartitionManager(HPA) PP
	public static String PPID_HPA2 = "8072"; 		//Server PartitionManager(HPA2) PP
	public static String PPID_NDM = "8073"; 		//NDM PP
	public static String PPID_GAD = "8074"; 		//GAD PP
	public static String PPID_SO = "8075";			//SO PP
	public static String PPID_ATM = "8076"; 		//Array Management PP
	public static String PPID_MUL = "8077";

	public static String PPID_HRT = "8078"; 		//Real Time Tracing PP
	public static String PPID_MFHRT = "8079";		//Real Time Tracing PP (Mainframe)

	public static String PPID_FIPS= "8080";			//FIPS PP
	public static String PPID_AFA= "8081";			//AFA PP
	public static String PPID_DKCDC= "8082";		//DiskControllerDisconnection PP
	public static String PPID_PWSV= "8083";			//Password Security PP
	public static String PPID_PWSV_PLUS= "8084";	//Password Security Plus PP

	//PPID  コマンド用定数(HM用)
	public static final String HM_PPID_ODCR = "8501";				//AdvancedCopy Manager(OpenVol) PP
	public static final String HM_PPID_DCR = "8502";				//AdvancedCopy Manager(IBM) PP
	public static final String HM_PPID_HPAV = "8503";				//HyperPAV PP
	public static final String HM_PPID_DRU = "8504";				//AdvancedCopy Manager(Database option) PP
	public static final String HM_PPID_VRM = "8505";				//VRM

	public static final String HM_PPID_DB_VALIDATOR = "8506"	;	//Database Validator
	public static final String HM_PPID_DP = "8507"	;				//DP
	public static final String HM_PPID_OCVSLUSE = "8508"	;		//CCI（OCVS）
	public static final String HM_PPID_LUNM = "8509"	;			//LUNM
	public static final String HM_PPID_MONITOR = "8510"	;		//モニタ
	public static final String HM_PPID_PPC = "8511"	;			//PPC
	public static final String HM_PPID_HIHSM = "8512"	;			//DT
	public static final String HM_PPID_HOMRCF = "8513"	;			//HOMRCF
	public static final String HM_PPID_HMRCF = "8514"	;			//CCI（HMRCF）
	public static final String HM_PPID_QS = "8515"	;				//QS
	public static final String HM_PPID_HCAFE = "8516"	;			//HCAF
	public static final String HM_PPID_HCAFE2 = "8517"	;			//Three-Site configuration support
	public static final String HM_PPID_SN = "8518"	;				// SNM2機能
	public static final String HM_PPID_SNMP = "8519"	;			//SNMP エージェント機能
	public static final String HM_PPID_RMI = "8520"	;			//RMI
	public static final String HM_PPID_HORC = "8521"	;			//CCI（HRC）
	public static final String HM_PPID_HRC = "8522"	;			//HRC
	public static final String HM_PPID_HUR = "8523"	;			//HUR
	public static final String HM_PPID_HURMF = "8524"	;			//HUR Extended Distance for MainFrame
	public static final String HM_PPID_HORCA = "8525"	;			//CCI（HRC Mainframe）
	public static final String HM_PPID_HRCA = "8526"	;			//HRC Managerfor MainFrame
	public static final String HM_PPID_UVM = "8527"	;			//UVM
	public static final String HM_PPID_CVS = "8528"	;			//CVS
	public static final String HM_PPID_PRM = "8529"	;			//PRM
	public static final String HM_PPID_SHRED = "8530"	;			//Data Retention(Open)
	public static final String HM_PPID_LDEVSEC = "8531"	;		//LDEV Security
	public static final String HM_PPID_LDEVSEC_PORTOPT = "8532"	;//LDEV Security for Port Option
	public static final String HM_PPID_HXRC = "8533"	;			//HXRC
	public static final String HM_PPID_DR_EXT = "8535"	;			//Data Retention(Mainframe)
	public static final String HM_PPID_HIHSM2 = "8536"	;			//DTMF
	public static final String HM_PPID_HYPERPAV = "8537"	;		//HYPERPAV
	public static final String HM_PPID_FDM = "8538"	;			//FDM PP
	public static final String HM_PPID_ENCRYPTION = "8539"	;		//Encryption
	public static final String HM_PPID_HAM = "8540"	;			//HAM
	public static final String HM_PPID_HPF = "8542"	;			//HPF
	public static final String HM_PPID_HDTPM = "8543"	;			//DTPM
	public static final String HM_PPID_SMIS = "8544"	;			//SMIS
	public static final String HM_PPID_DPFM = "8545"	;			//DPFM
	public static final String HM_PPID_RSG = "8546"	;			//RSG
	public static final String HM_PPID_FCSE = "8547"	;			//FCSE
	public static final String HM_PPID_MFDT = "8548"	;			//MFDT
	public static final String HM_PPID_ODM = "8549"	;			//ODM
	public static final String HM_PPID_DSS = "8570"	;			//DSS PP
	public static final String HM_PPID_HPA = "8571"	;			//Server PartitionManager(HPA) PP
	public static final String HM_PPID_HPA2 = "8572"	;			//Server PartitionManager(HPA2) PP
	public static final String HM_PPID_NDM = "8573"	;			//NDM PP
	public static final String HM_PPID_GAD = "8574"	;			//GAD PP
	public static final String HM_PPID_SO = "8575"	;				//SO PP
	public static final String HM_PPID_ATM = "8576"	;			//Array Management PP
	public static final String HM_PPID_MUL = "8577"	;
	public static final String HM_PPID_HRT = "8578"	;			//Real Time Tracing PP
	public static final String HM_PPID_MFHRT = "8579"	;			//Real Time Tracing PP (Mainframe)
	public static final String HM_PPID_FIPS = "8580"	;			//FIPS PP
	public static final String HM_PPID_AFA = "8581"	;			//AFA PP
	public static final String HM_PPID_DKCDC = "8582"	;			//DiskControllerDisconnection PP
	public static final String HM_PPID_PWSV = "8583"	;			//Password Security PP
	public static final String HM_PPID_PWSV_PLUS = "8584"	;		//Password Security Plus PP

	//ライセンス　期限
	public static final int LICENSE_LIMIT = 45;

	private final List ppInfoList;								//PPライセンスリスト

	// kind
	public static final int KEY_TEMPORARY = 1;	//Temporary key
	public static final int KEY_PERMANENT = 2;	//Permanent key
	public static final int KEY_EMERGENCY = 3;	//Emergency key
	public static final int KEY_ENTERPRIZE = 4;	//Enterprise key
	public static final int KEY_TERM      = 7;	//Temporary key (for capacity PP)
	public static final int KEY_METER     = 8;	//Temporary key (for meter-based system)

	// status
	public static final int STATUS_CAPA_INSTALL = 1;
	public static final int STATUS_CAPA_INSUFFICIENT = 3;

	// account type
	public static final int TYPE_USE_CAPA = 4;

	// 容量計算単位
	public static final long CALC_UNIT = 1024L;

	//HM環境ではHM用のPPIDに切り替える
	static {
		// Runs once when the class loads. Every PPID_* field must be swapped here before PPID_LIST
		// below is built, because the array copies the values the fields hold at that moment. A
		// new PPID needs its HM_ constant, an assignment here and an entry in PPID_LIST, or HM
		// environments will search for the wrong ID.
		if (SJctrControllerManager.isHM()) {
			PPID_ODCR = HM_PPID_ODCR;
			PPID_DCR = HM_PPID_DCR;
			PPID_HPAV = HM_PPID_HPAV;
			PPID_DRU = HM_PPID_DRU;
			PPID_VRM = HM_PPID_VRM;
			PPID_DB_VALIDATOR = HM_PPID_DB_VALIDATOR;
			PPID_DP = HM_PPID_DP;
			PPID_OCVSLUSE = HM_PPID_OCVSLUSE;
			PPID_LUNM = HM_PPID_LUNM;
			PPID_MONITOR = HM_PPID_MONITOR;
			PPID_PPC = HM_PPID_PPC;
			PPID_HIHSM = HM_PPID_HIHSM;
			PPID_HOMRCF = HM_PPID_HOMRCF;
			PPID_HMRCF = HM_PPID_HMRCF;
			PPID_QS = HM_PPID_QS;
			PPID_HCAFE = HM_PPID_HCAFE;
			PPID_HCAFE2 = HM_PPID_HCAFE2;
			PPID_SN = HM_PPID_SN;
			PPID_SNMP = HM_PPID_SNMP;
			PPID_RMI = HM_PPID_RMI;
			PPID_HORC = HM_PPID_HORC;
			PPID_HRC = HM_PPID_HRC;
			PPID_HUR = HM_PPID_HUR;
			PPID_HURMF = HM_PPID_HURMF;
			PPID_HORCA = HM_PPID_HORCA;
			PPID_HRCA = HM_PPID_HRCA;
			PPID_UVM = HM_PPID_UVM;
			PPID_CVS = HM_PPID_CVS;
			PPID_PRM = HM_PPID_PRM;
			PPID_SHRED = HM_PPID_SHRED;
			PPID_LDEVSEC = HM_PPID_LDEVSEC;
			PPID_LDEVSEC_PORTOPT = HM_PPID_LDEVSEC_PORTOPT;
			PPID_HXRC = HM_PPID_HXRC;
			PPID_DR_EXT = HM_PPID_DR_EXT;
			PPID_HIHSM2 = HM_PPID_HIHSM2;
			PPID_HYPERPAV = HM_PPID_HYPERPAV;
			PPID_FDM = HM_PPID_FDM;
			PPID_ENCRYPTION = HM_PPID_ENCRYPTION;
			PPID_HAM = HM_PPID_HAM;
			PPID_HPF = HM_PPID_HPF;
			PPID_HDTPM = HM_PPID_HDTPM;
			PPID_SMIS = HM_PPID_SMIS;
			PPID_DPFM = HM_PPID_DPFM;
			PPID_RSG = HM_PPID_RSG;
			PPID_FCSE = HM_PPID_FCSE;
			PPID_MFDT = HM_PPID_MFDT;
			PPID_ODM = HM_PPID_ODM;
			PPID_DSS = HM_PPID_DSS;
			PPID_HPA = HM_PPID_HPA;
			PPID_HPA2 = HM_PPID_HPA2;
			PPID_NDM = HM_PPID_NDM;
			PPID_GAD = HM_PPID_GAD;
			PPID_SO = HM_PPID_SO;
			PPID_ATM = HM_PPID_ATM;
			PPID_MUL = HM_PPID_MUL;
			PPID_HRT = HM_PPID_HRT;
			PPID_MFHRT = HM_PPID_MFHRT;
			PPID_FIPS = HM_PPID_FIPS;
			PPID_AFA = HM_PPID_AFA;
			PPID_DKCDC = HM_PPID_DKCDC;
			PPID_PWSV = HM_PPID_PWSV;
			PPID_PWSV_PLUS = HM_PPID_PWSV_PLUS;
		}
	}

	/**
	 * Declared after the static block on purpose. Static initializers run in source order, so
	 * moving this array above the block would freeze the non-HM IDs into it. Order does not matter
	 * for searching, since each ID is looked up on its own.
	 */
	private static final String[] PPID_LIST = {
											PPID_ODCR			     	,		//AdvancedCopy Manager(OpenVol) PP
											PPID_DCR						,		//AdvancedCopy Manager(IBM) PP
											PPID_HPAV						,		//HyperPAV PP
											PPID_DRU						,		//AdvancedCopy Manager(Database option) PP
											PPID_VRM						,		//VRM

									PPID_DB_VALIDATOR 				,		//Database Validator
									PPID_DP 						,       //DP
									PPID_OCVSLUSE 					,		//CCI（OCVS）
									PPID_LUNM 						,		//LUNM
									PPID_MONITOR					,		//モニタ
									PPID_PPC						,		//PPC
									PPID_HIHSM 						,		//DT
									PPID_HOMRCF 					,		//HOMRCF
									PPID_HMRCF 						,		//CCI（HMRCF）
									PPID_QS 						,		//QS
									PPID_HCAFE  					,		//HCAF
									PPID_HCAFE2 					,		//Three-Site configuration support
									PPID_SN 						,		// SNM2機能
									PPID_SNMP 						,		//SNMP エージェント機能
									PPID_RMI 						,		//RMI
									PPID_HORC 						,		//CCI（HRC）
									PPID_HRC 						,		//HRC
									PPID_HUR 						,		//HUR
									PPID_HURMF 						,		//HUR Extended Distance for MainFrame
									PPID_HORCA 						,		//CCI（HRC Mainframe）
									PPID_HRCA 						,		//HRC Managerfor MainFrame
									PPID_UVM 						,		//UVM
									PPID_CVS 						,		//CVS
									PPID_PRM 						,		//PRM
									PPID_SHRED 						,		//Data Retention(Open)
									PPID_LDEVSEC 					,		//LDEV Security
									PPID_LDEVSEC_PORTOPT 			,		//LDEV Security for Port Option
									PPID_HXRC 						,		//HXRC
									PPID_DR_EXT 					,		//Data Retention(Mainframe)
									PPID_HIHSM2 					,		//DTMF
									PPID_HYPERPAV 					,		//HYPERPAV
									PPID_FDM 						,		//FDM PP
									PPID_ENCRYPTION 				,		//Encryption
									PPID_HAM 						,		//HAM
									PPID_HPF 						,		//HPF
									PPID_HDTPM 						,		//DTPM
									PPID_SMIS 						,		//SMIS
									PPID_DPFM 						,		//DPFM
									PPID_RSG 						,		//RSG
									PPID_FCSE 						,		//FCSE
									PPID_MFDT 						,		//MFDT
									PPID_ODM 						,		//ODM
									PPID_DSS 						,		//DSS PP
									PPID_HPA 						,		//Server PartitionManager(HPA) PP
									PPID_HPA2 						,		//Server PartitionManager(HPA2) PP
									PPID_NDM 						,		//NDM PP
									PPID_GAD 						,		//GAD PP
									PPID_SO 						,		//SO PP
									PPID_ATM 						,		//Array Management PP
									PPID_MUL 						,
									PPID_HRT 						,		//Real Time Tracing PP
									PPID_MFHRT 						,		//Real Time Tracing PP (Mainframe)
									PPID_FIPS 						,		//FIPS PP
									PPID_AFA  						,		//AFA PP
									PPID_DKCDC           	,       	//DiskControllerDisconnection PP
									PPID_PWSV             	,      		//PasswordSecurity PP
									PPID_PWSV_PLUS         									//PasswordSecurityPlus PP
									};

	/**
	 * Set only by checkLimit and never cleared. Calling checkLimit again keeps the smallest expiry
	 * seen over every call.
	 */
	private SJmoPPKget1PPInfo minLimitppinfo = null;		// 期限が最小のPP
	/**
	 * A one-element array so callers of getMinPpInfo share the same slot that checkLimit later
	 * fills. Its element stays null until some PP is found within LICENSE_LIMIT days.
	 */
	private String[] minPpInfo = new String[1];				// 最小期限の日数格納

	/**
	 * ライセンスコンテナ生成
	 */
	public SJctrLicenseContainer(SJctrUserController userCtr) {

		//ライセンス一覧取得

		SJmoGetAgent agent = userCtr.getModelAgent();								//AGENT FIND!!
		List<SJmoGetDirect> inputList = new ArrayList<>();
		SJmoGetDirect d = new SJmoGetDirect();
		d.setGetKind(new SJmoGetLicenseDetail());
		inputList.add(d);
		// One request goes in, so the result for it is read at index 0.
		List<List<?>> outputList = agent.getDataInf( inputList );					//CALL!!

		List<SJmoLicenseDetail> licenseList = (List<SJmoLicenseDetail>)outputList.get(0);
		if (licenseList != null && licenseList.size() > 0){
			SJmoLicenseDetail e = licenseList.get(0);								//getListLength <= 1
			// Only the first device entry is used. The list is copied so that sorting it does not
			// reorder the model's own list.
			ppInfoList = new ArrayList<>(e.getPpl1ppinfo());						//機器名１件のみの想定
			// Sorting is required. checkPP, checkLimit and checkCapacty all use
			// Collections.binarySearch, which gives undefined results on an unsorted list. The
			// order comes from SJmoPPKget1PPInfo's compareTo.
			Collections.sort(ppInfoList);											//PPIDで並び替え
		} else {
			// With no license data the list is empty. Every lookup then misses, so checkPP returns
			// false, and checkLimit and checkCapacty return true.
			ppInfoList = new ArrayList<>();
		}
	}

	/**
	 * ライセンスリスト返却
	 * @return
	 */
	List<SJmoPPKget1PPInfo> getLicenseInfoList() {
		// Returns the internal sorted list itself. Adding to it or reordering it would break the
		// binary searches.
		return ppInfoList;
	}

	/**
	 * PP有効？ (有効:true 無効:false)
	 * @param pp
	 * @return
	 */
	public boolean checkPP(String pp) {
		// This probe carries only the PPID. It works only if the element comparison looks at the
		// PPID alone.
		SJmoPPKget1PPInfo key = new SJmoPPKget1PPInfo();							//RETRIEVAL KEY
		key.setStrPPID(pp);

		int index = Collections.binarySearch(ppInfoList, key);						//SEARCH!!
		if (index < 0) return false;												//LICENSE NON

		SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo) ppInfoList.get(index);
		// A PP that is listed still counts as disabled unless its status is installed or
		// capacity-insufficient.
		return SJctrLicenseUtility.isInstall(ppInfo);								//INSTALL?
	}

	/**
	 * 有効期限チェック(true:有効期限　正常 false:有効期限　異常)
	 * @return
	 */
	public boolean checkLimit() {
		SJmoPPKget1PPInfo key = new SJmoPPKget1PPInfo();							//RETRIEVAL KEY
		// Stays true unless some listed PP expires within LICENSE_LIMIT days. For example,
		// expiries of 30 and 60 days give false, with minPpInfo set to "30".
		boolean result = true;														//RETURN VALUE(NORMAL)

		for (String pp : PPID_LIST) {												//ALL CHECK
			key.setStrPPID(pp);
			int index = Collections.binarySearch(ppInfoList, key);					//SEARCH!!
			if (index < 0) continue;												//LICENSE NON

			SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo) ppInfoList.get(index);	//LICENSE GET!!
			if (SJctrLicenseUtility.isLimit(ppInfo)) {								//LIMITABLE PP?
				if (ppInfo.getIExpireDays() <= LICENSE_LIMIT) {							//LIMITED?
					// The loop does not stop at the first hit, so that the smallest expiry over
					// all PPs is recorded. With expiries of 40 then 10, the record ends at "10".
					if(minLimitppinfo == null || minLimitppinfo.getIExpireDays() > ppInfo.getIExpireDays()){		// 最小のlimitを保持

						minLimitppinfo = ppInfo;									//	instance store
						minPpInfo[0] = Integer.toString(ppInfo.getIExpireDays());
					}
					result = false;
				}
			}
		}
		return result;
	}

	/**
	 * 容量チェック(true:容量　正常 false:容量　超過)
	 * @param ldevTotal		LDEV容量合計
	 * @return
	 */
	public boolean checkCapacty(long ldevTotal) {
		SJmoPPKget1PPInfo key = new SJmoPPKget1PPInfo();						//RETRIEVAL KEY
		boolean result = true;													//RETURN VALUE(SUCCESS)

		for (String pp : PPID_LIST) {											//ALL CHECK
			key.setStrPPID(pp);
			int index = Collections.binarySearch(ppInfoList, key);				//SEARCH!!
			if (index < 0) continue;											//LICENSE NON(SKIP)

			SJmoPPKget1PPInfo ppInfo = (SJmoPPKget1PPInfo) ppInfoList.get(index);	//LICENSE GET!!
			long useCapa = ppInfo.getIUsedCapa();
			// A permit of -1 means the PP is skipped for the capacity check.
			int ipVol = ppInfo.getIPermitVol();									//-1 = NO CAPACITY CHECK
			if (ipVol != -1 && SJctrLicenseUtility.isCapacity(ppInfo)) {		//CAPACITIVE?

				long ipermitVol = 0L;
				// Turns the permitted volume into KB. For example, 2 becomes 2048. Because
				// CALC_UNIT is a long, the product is computed in long and cannot overflow int.
				// The comparisons below assume the used and total capacities are also in KB.
				ipermitVol = ipVol * CALC_UNIT; //KB
				// Meter keys add the extra permitted capacity, but only when it is not negative. A
				// negative value is ignored rather than subtracted.
				if (ppInfo.getIKeyKind() == KEY_METER && ppInfo.getLPermDiffCapa()>=0L)
					ipermitVol += ppInfo.getLPermDiffCapa();

				int account = ppInfo.getIAccountType();								//CHECK CAPACITY TYPE
				// Usage-billed PPs are checked against their own used capacity. All other account
				// types are checked against the LDEV total passed in.
				if (account == TYPE_USE_CAPA) {										//USE CAPA
					if (useCapa > ipermitVol) {
						result = false;
						// Stops at the first PP over capacity. Later PPs are not examined.
						break;
					}
				} else {															//TOTAL VOLUME(other)
					if (ldevTotal > ipermitVol) {
						result = false;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * 取得した期限以内の最小PPの日付(表示に利用)
	 */
	public String[] getMinPpInfo(){
		// Returns the shared array itself, so its content reflects the most recent checkLimit
		// calls.
		return minPpInfo;
	}

	/**
	 * PP有効？比較 (有効:true 無効:false)
	 */
	public boolean equalsPpEnable(SJctrLicenseContainer lc) {
		// Compares the enabled state of every known PPID in both containers. PPIDs that are
		// missing count as disabled on both sides, so they are treated as equal.
		boolean result = true;
		for (String s : PPID_LIST) {
			if (lc.checkPP(s) != this.checkPP(s)) {
				result = false;
				break;
			}
		}
		return result;
	}
}
