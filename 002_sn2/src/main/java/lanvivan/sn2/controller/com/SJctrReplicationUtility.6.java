package lanvivan.sn2.controller.com;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;

/**
 * A class for Replication Utility.<br>
 */

public class SJctrReplicationUtility extends SJctrStringUtility implements SJctrGuidIdDefinition
{
	/**
	 * Copy Type FC/SE String.<br>
	 * 
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo
	 * @see SJmoLocalReplicationPairVolInfo
	 * @return String copy type, "-" when other than FC/SE
	 */
	public String getCopyTypeFcseString(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		// "?" is returned for missing input. "-" means the value does not apply to this pair, so
		// callers can tell the two cases apart.
		String ret = "?";

		if (pairVolInfo == null)
		{
			return ret;
		}

		// Is FC CopyType?
		if (checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_FC) == true)
		{

			// FC(Difference)
			if (pairVolInfo.isFcStatus(268435456))
			{
				// 768 is 512 | 256, so the combined value must be tested before either single
				// value. Otherwise a pair with both set would show only S or only P.
				if (pairVolInfo.isFcStatus(768))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");
				}
				else if (pairVolInfo.isFcStatus(512))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");
				}
				else if (pairVolInfo.isFcStatus(256))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");
				}
				else
				{
					// This returns directly so that no FAILED/FULL suffix is appended to "-".
					return "-";
				}

				// FAILED/FULL
				if (pairVolInfo.isFcStatus(3072))
				{
					ret += guidanceHandle.getGuidance("FULL_FAILED");
				}
				else if (pairVolInfo.isFcStatus(1024))
				{
					ret += guidanceHandle.getGuidance("FAILED2");
				}
				else if (pairVolInfo.isFcStatus(2048))
				{
					ret += guidanceHandle.getGuidance("FULL");
				}
				else
				{
					ret += guidanceHandle.getGuidance("NORMAL2");
				}
			}
			// SE
			else if (pairVolInfo.isFcStatus(2097152))
			{
				// This mirrors the FC branch with the SE values: 3 is 2 | 1, tested first.
				if (pairVolInfo.isFcStatus(3))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");
				}
				else if (pairVolInfo.isFcStatus(2))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");
				}
				else if (pairVolInfo.isFcStatus(1))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");
				}
				else
				{
					return "-";
				}

				// FAILED/FULL
				if (pairVolInfo.isFcStatus(196608))
				{
					ret += guidanceHandle.getGuidance("FULL_FAILED");
				}
				else if (pairVolInfo.isFcStatus(65536))
				{
					ret += guidanceHandle.getGuidance("FAILED2");
				}
				else if (pairVolInfo.isFcStatus(131072))
				{
					ret += guidanceHandle.getGuidance("FULL");
				}
				else
				{
					ret += guidanceHandle.getGuidance("NORMAL2");
				}
			}
			// other than FC/SE
			else
			{
				ret = "-";
			}

		}
		else
		{
			ret = "-";
		}
		return ret;
	}

	/**
	 * ConsistencyGroup ID String.<br>
	 * 
	 * @param ctgIndex
	 *            ConsistencyGroupIndex
	 * @see SJmoConsistencyGroupIndex
	 * @return String Consistency Group ID
	 */
	public String getCtgIdString(SJmoConsistencyGroupIndex ctgIndex)
	{
		String ret = "?";
		if (null != ctgIndex)
		{
			ret = getCtgIdString(ctgIndex.getICtgId());
		}
		return ret;
	}

	/**
	 * -1 is the invalid id and shows "-". Every other value, including other negatives, is
	 * formatted as hex.
	 */
	public String getCtgIdString(int ctgId)
	{
		String ret = "?";

		// return "-" if ctg id is invalid
		if (ctgId == -1)
		{
			ret = "-";
		}
		// return the ctg id in hex if ctg id is valid
		else
		{
			ret = SJctrComUtility.toHexString(ctgId, 3, true);
		}
		return ret;
	}

	/**
	 * Consistency Group status String.<br>
	 * 
	 * @param ctgInfo
	 *            ConsistencyGroup
	 * @see SJmoLocalReplicationConsistencyGroupInfo
	 * @return String ConsistencyGroup Status
	 */
	public String getCtgStatusString(SJmoLocalReplicationConsistencyGroupInfo ctgInfo)
	{
		String rtnstr = "?";
		if (null != ctgInfo)
		{
			// Order matters. Each tested value precedes the smaller ones whose bits it includes:
			// 228 and 240 contain 224, 200 contains 192, and 160 contains 128. This matters if
			// isCtgStatus matches by bits. A status matching none of them stays "?".
			if (ctgInfo.isCtgStatus((short)228))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_DSS_CTG");
			}
			else if (ctgInfo.isCtgStatus((short)240))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_QS_CTG");
			}
			else if (ctgInfo.isCtgStatus((short)224))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_SI_CTG");
			}
			else if (ctgInfo.isCtgStatus((short)200))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_SIMF_CTG_RM");
			}
			else if (ctgInfo.isCtgStatus((short)192))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_SIMF_CTG");
			}
			else if (ctgInfo.isCtgStatus((short)160))
			{
				rtnstr = guidanceHandle.getGuidance("CHANGING_CTG");
			}
			else if (ctgInfo.isCtgStatus((short)128))
			{
				rtnstr = guidanceHandle.getGuidance("MAINFRAME_RESERVED_CTG");
			}
			else if (ctgInfo.isCtgStatus((short)0))
			{
				rtnstr = guidanceHandle.getGuidance("FREE_CTG");
			}
		}
		return rtnstr;
	}

	/**
	 * Copy Status String.<br>
	 * 
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo
	 * @see SJmoLocalReplicationPairVolInfo
	 * @param poolInfo
	 *            SJmoPoolDetail
	 * @see SJmoPoolDetail
	 * @return String Copy Status
	 */
	public String getCopyStatusString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoPoolDetail poolInfo)
	{
		String ret = "?";
		if (pairVolInfo != null)
		{
			short status = pairVolInfo.getSPairStatus();
			ret = getCopyStatusString(status, pairVolInfo, poolInfo);
		}
		return ret;
	}

	public String getCopyStatusString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJctrViewPairSyncRateInfo syncRateInfo, SJmoPoolDetail poolInfo)
	{
		String ret = "?";
		if (pairVolInfo != null && syncRateInfo != null)
		{
			// The sync-rate status is narrowed to short to share the decoder below. Values outside
			// the short range would wrap.
			short status = (short)syncRateInfo.getPairstatus();
			ret = getCopyStatusString(status, pairVolInfo, poolInfo);
		}
		return ret;
	}

	/**
	 * Copy Status String.<br>
	 * 
	 * @param status
	 *            pair status
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo
	 * @param poolInfo
	 *            SJmoPoolDetail
	 * @see SJmoPoolDetail
	 * @return String Copy Status
	 */
	private String getCopyStatusString(short status, SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoPoolDetail poolInfo)
	{
		String ret = "?";

		if (pairVolInfo == null)
		{
			return ret;
		}

		// This stays 0 when poolInfo is null, so a missing pool never reports the over-threshold
		// states.
		long lPoolStatus = 0L;
		boolean poolThreshold = false;

		if (pairVolInfo.isVolPos(8))
		{
			switch (status)
			{
				//SMPL
				case 0:
					ret = guidanceHandle.getGuidance("ST_SMPL");
					break;
				//SMPL_PD
				case 1:
					ret = guidanceHandle.getGuidance("ST_SMPL_PD");
					break;
				//COPY_PD
				case 16:
					ret = guidanceHandle.getGuidance("ST_COPY_PD");
					break;
				//PAIR
				case 32:
					ret = guidanceHandle.getGuidance("ST_PAIR");
					break;
				//PSUS
				case 48:
					ret = guidanceHandle.getGuidance("ST_PSUS");
					break;
				//COPY_RS
				case 64:
					ret = guidanceHandle.getGuidance("ST_COPY_RS");
					break;
				//COPY_RS_R
				case 72:
					ret = guidanceHandle.getGuidance("ST_COPY_RS_R");
					break;
				//PSUE
				case 80:
					ret = guidanceHandle.getGuidance("ST_PSUE");
					break;
				//COPY_SP
				case 96:
					ret = guidanceHandle.getGuidance("ST_COPY_SP");
					break;
				//PSUS_SP
				case 104:
					ret = guidanceHandle.getGuidance("ST_PSUS_SP");
					break;
				//else
				default:
					break;
			}

		}
		else if (pairVolInfo.isVolPos(256))
		{
			switch (status)
			{
				//SIMPLEX
				case 0:
					ret = guidanceHandle.getGuidance("ST_SIMPLEX");
					break;
				//DELETING
				case 1:
					ret = guidanceHandle.getGuidance("ST_DELETING");
					break;
				//PENDING
				case 16:
					ret = guidanceHandle.getGuidance("ST_PENDING");
					break;
				//DUPLEX
				case 32:
					ret = guidanceHandle.getGuidance("ST_DUPLEX");
					break;
				//SPLIT
				case 48:
					ret = guidanceHandle.getGuidance("ST_SPLIT");
					break;
				//RESYNC
				case 64:
					ret = guidanceHandle.getGuidance("ST_RESYNC");
					break;
				//RESYNC_R
				case 72:
					ret = guidanceHandle.getGuidance("ST_RESYNC_R");
					break;
				//SUSPEND
				case 80:
					ret = getPairStatusForFiconPair(pairVolInfo);
					break;
				//SP_PEND
				case 96:
					ret = guidanceHandle.getGuidance("ST_SP_PEND");
					break;
				//V_SPLIT
				case 104:
					ret = guidanceHandle.getGuidance("ST_V_SPLIT");
					break;
				//else
				default:
					break;
			}
		}
		else if (pairVolInfo.isVolPos(8388608))
		{
			if (null != poolInfo)
			{
				lPoolStatus = poolInfo.getPoolStatus();
			}

			// pool over threshold
			if ((lPoolStatus & 0x80000000L) != 0L)
			{
				poolThreshold = true;
			}

			switch (status)
			{
				//SMPL
				case 0:
					ret = guidanceHandle.getGuidance("ST_SMPL");
					break;
				//SMPL_PD
				case 513:
					ret = guidanceHandle.getGuidance("ST_SMPL_PD");
					break;
				//COPY
				case 528:
					ret = guidanceHandle.getGuidance("ST_COPY");
					break;
				//PAIR
				case 544:
					// Over threshold takes precedence over the normal PAIR text.
					if (poolThreshold)
					{
						ret = guidanceHandle.getGuidance("ST_PFUL");
					}
					else
					{
						ret = guidanceHandle.getGuidance("ST_PAIR");
					}
					break;
				//PSUS
				case 560:
					// The threshold check comes before the clone check. An over-threshold clone
					// therefore shows the threshold status, not the TI variant.
					if (poolThreshold)
					{
						ret = guidanceHandle.getGuidance("ST_PFUS");
					}
					else if (pairVolInfo.isBClone())
					{
						ret = guidanceHandle.getGuidance("ST_PSUS_TI");
					}
					else
					{
						ret = guidanceHandle.getGuidance("ST_PSUS");
					}
					break;
				//RCPY
				case 584:
					ret = guidanceHandle.getGuidance("ST_RCPY");
					break;
				//PSUE
				case 592:
					ret = guidanceHandle.getGuidance("ST_PSUE");
					break;
				//else
				default:
					break;
			}
		}
		return ret;
	}

	/**
	 * For SUSPEND, the option value picks the text: 1 gives the migration variant and 0 the plain
	 * one. Any other option leaves "?".
	 */
	private String getPairStatusForFiconPair(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";
		if (pairVolInfo == null)
		{
			return ret;
		}

		short statusOpt = pairVolInfo.getSStatusOpt();

		if (statusOpt == 1)
		{
			ret = guidanceHandle.getGuidance("ST_SUSPEND_MIG");
		}
		else if (statusOpt == 0)
		{
			ret = guidanceHandle.getGuidance("ST_SUSPEND");
		}

		return ret;
	}

	/**
	 * get number of Pairs
	 * 
	 * @param numOfPair
	 *            SJctrCTGInfo
	 * @return String
	 */

	public String getINumberOfPairsString(SJctrCTGInfo numOfPair)
	{

		String ret = "?";

		if (numOfPair != null)
		{
			// -1 means the count is unknown and is shown as "?", not as a number.
			if (numOfPair.getINumberOfPairs() != -1)
			{
				ret = Integer.toString(numOfPair.getINumberOfPairs());
			}
		}
		return ret;
	}

	/**
	 * Svol modes.<br>
	 * 
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo
	 * @return String Mode String
	 */
	public String getSvolModeString(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";

		if (pairVolInfo == null)
		{
			return ret;
		}
		// The write-history flag wins over hide mode, and hide mode wins over protect.
		if (pairVolInfo.isVolPos(8) || pairVolInfo.isVolPos(256))
		{
			// W
			if (pairVolInfo.getSWriteHist() == 1)
			{
				ret = guidanceHandle.getGuidance("MODE_W");
			}
			// N
			else if (pairVolInfo.getSHideMode() == 1)
			{
				ret = guidanceHandle.getGuidance("MODE_N");
			}
			// Protect
			else
			{
				// protect mode is shown only for split states
				if (pairVolInfo.isVolPos(256))
				{
					// Protect is reported only for the status codes 48, 96 and 104, and only when
					// the option equals 2. Every other combination shows "-".
					short pairStatus = pairVolInfo.getSPairStatus();
					switch (pairStatus)
					{
						case 48:
						case 96:
						case 104:
							// Protect
							if (pairVolInfo.getStatOpt() == 2)
							{
								ret = guidanceHandle.getGuidance("MODE_PROTECT");
							}
							else
							{
								// "-"
								ret = "-";
							}
							break;
						// "-"
						default:
							ret = "-";
							break;
					}

				}
				else
				{
					// "-"
					ret = "-";
				}
			}
		}
		// TI (SVOL)
		else if (pairVolInfo.isVolPos(8388608))
		{
			// W
			if (pairVolInfo.getSWriteHist() == 1)
			{
				ret = guidanceHandle.getGuidance("MODE_W");
			}
			// "-"
			else
			{
				ret = "-";
			}
		}

		return ret;
	}

	/**
	 * Snapshot Date String.<br>
	 * 
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo
	 * @return String Snapshot Date
	 */

	public String getSnapshotDateString(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";

		if (pairVolInfo != null)
		{
			if (pairVolInfo.isVolPos(8388608) == true)
			{
				Date snapshotDate = pairVolInfo.getSnapShotDate();
				if (snapshotDate != null)
				{
					// The shared format constant is cloned because SimpleDateFormat is mutable and
					// not thread-safe. Calling setTimeZone on the shared instance would change it
					// for every other user. The date is always rendered in GMT.
					SimpleDateFormat formatter = (SimpleDateFormat)SJctrReplicationDataMacro.REPLICATION_DATE_FORMAT.clone();
					formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
					ret = formatter.format(snapshotDate);
				}
				else
				{
					ret = "-";
				}
			}
			else
			{
				ret = "-";
			}
		}
		return ret;
	}

	/**
	 * MUnit String.<br>
	 * 
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo
	 * @see SJmoLocalReplicationPairVolInfo
	 * @return String Mirror Unit
	 */
	public String getMirrorUnitString(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";

		if (pairVolInfo != null)
		{
			// The MU number is shown only when the helper allows it for the Mirror Unit column.
			// Otherwise "-".
			if (isEnabledSMuNumForMirrorUnitColumn(pairVolInfo))
			{
				ret = Short.toString(pairVolInfo.getSMuNum());
			}
			else
			{
				ret = "-";
			}

		}

		return ret;
	}

	/**
	 * Split Type.<br>
	 * 
	 * @param splittype
	 *            split type
	 * @return String SplitType
	 */
	public String getSplitTypeString(short splittype)
	{
		String rtnstr = "?";

		// Only 0, 240 and -1 are known. Other values give "?".
		switch (splittype)
		{
			case 0:
				//steady split
				rtnstr = guidanceHandle.getGuidance("STEADY_SPLIT");
				break;
			case 240:
				//quick split
				rtnstr = guidanceHandle.getGuidance("QUICK_SPLIT");
				break;
			case -1:
				//migration
				rtnstr = guidanceHandle.getGuidance("MIGRATION");
				break;
			default:
				break;
		}
		return rtnstr;
	}

	/**
	 * Resync Type.<br>
	 * 
	 * @param resynctype
	 *            ResyncType
	 * @param copytype
	 *            CopyType
	 * @return String ResyncType
	 */
	public String getResyncTypeString(short resynctype, short copytype)
	{
		String rtnstr = "?";

		// Resync codes are read differently by copy type. Copy types 0 and 1 accept -1, 0, 1, 64
		// and 129. Copy types 2 and 3 use 3 and 4 for the normal copy directions. Any other copy
		// type returns "?".
		if (0 == copytype || 1 == copytype)
		{
			switch (resynctype)
			{
				case -1:
					//migration(P>S)
					rtnstr = guidanceHandle.getGuidance("MIGRATION_PRIMARY_SECONDARY");
					break;
				case 0:
					//normal copy(P-VOL>S-VOL)
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_PR_SC");
					break;
				case 1:
					//normal copy(S-VOL>P-VOL)
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_SC_PR");
					break;
				case 64:
					//quick resync(P-VOL>S-VOL)
					rtnstr = guidanceHandle.getGuidance("QUICK_RESYNC_PR_SC");
					break;
				case 129:
					//quick resync (S-VOL>P-VOL)
					rtnstr = guidanceHandle.getGuidance("QUICK_RESYNC_SC_PR");
					break;
				default:
					break;
			}
			//QS/SE
		}
		else if (2 == copytype || 3 == copytype)
		{
			switch (resynctype)
			{
				case 3:
					//normal copy(P-VOL>S-VOL)
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_PR_SC");
					break;
				case 4:
					//normal copy(S-VOL>P-VOL)
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_SC_PR");
					break;
				default:
					break;
			}
		}
		return rtnstr;
	}

	/**
	 * PoolName(PoolId) String.<br>
	 * 
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo
	 * @param poolNameInfo
	 *            SJmoPoolNameInfo
	 * @see SJmoPoolNameInfo
	 * @return String PoolName(PoolId)
	 */
	public String getPoolNameIdString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoPoolNameInfo poolNameInfo)
	{
		String ret = "?";

		if (pairVolInfo != null && poolNameInfo != null)
		{
			// Builds "name(id)", for example a pool named "P1" with id 5 gives "P1(5)". The id
			// comes from the pair, not from poolNameInfo.
			ret = poolNameInfo.getStrName() + "(" + pairVolInfo.getISVolPoolId() + ")";
		}

		return ret;
	}

	/**
	 * P-VOL Provisioning Type.<br>
	 * 
	 * @param histInfo
	 *            ViewHistoriesSiInfo
	 * @return String P-VOL provisioning type
	 */
	public String getPvolProvisioningTypeString(SJctrViewHistoriesSiInfo histInfo)
	{
		String ret = "?";
		if (histInfo != null)
		{
			short sVolKind = histInfo.getSVolKind();
			// The bits are checked in priority order. If both 0x08 and 0x20 are set, the first one
			// wins. Anything without 0x08, 0x20 or 0x80 is reported as basic.
			if ((sVolKind & 0x08) == 0x08)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_MF_VOL");
			}
			else if ((sVolKind & 0x20) == 0x20)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_VOL");
			}
			else if ((sVolKind & 0x80) == 0x80)
			{
				ret = guidanceHandle.getGuidance("AOU-VVOL");
			}
			else
			{
				ret = guidanceHandle.getGuidance("BASIC_VOL");
			}
		}
		return ret;
	}

	/**
	 * S-VOL Provisioning Type.<br>
	 * 
	 * @param histInfo
	 *            ViewHistoriesSiInfo
	 * @param isTIFlg
	 *            true for a Thin Image S-VOL
	 * @return String S-VOL provisioning Type
	 */
	public String getSvolProvisioningTypeString(SJctrViewHistoriesSiInfo histInfo, boolean isTIFlg)
	{
		String ret = "?";
		if (histInfo != null)
		{
			short sVolKind = histInfo.getSVolKind();
			// The S-VOL uses its own bits (0x04, 0x10, 0x40), not the P-VOL ones. isTIFlg is
			// consulted only after all three bits are clear.
			if ((sVolKind & 0x04) == 0x04)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_MF_VOL");
			}
			else if ((sVolKind & 0x10) == 0x10)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_VOL");
			}
			else if ((sVolKind & 0x40) == 0x40)
			{
				ret = guidanceHandle.getGuidance("AOU-VVOL");
			}
			else if (isTIFlg)
			{
				ret = guidanceHandle.getGuidance("SS-VVOL");
			}
			else
			{
				ret = guidanceHandle.getGuidance("BASIC_VOL");
			}
		}
		return ret;
	}

	/**
	 * SnapshotSet String.<br>
	 * 
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo.<br>
	 * @param sssinfoMgr
	 *            SnapshotSetInfoMgr.<br>
	 * 
	 * @see SJmoSnapshotSetInfoMgr
	 * @see SJmoLocalReplicationPairVolInfo
	 * 
	 * @return String SnapshotSetName
	 */
	public String getSnapshotSetString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoSnapshotSetInfoMgr sssinfoMgr)
	{
		String ret = "?";

		if (null != pairVolInfo)
		{
			// TI
			if (pairVolInfo.isVolPos(8388608))
			{
				//extended data exist or not
				if (pairVolInfo.isExSnapshotInfo(1))
				{

					// check snapshotSetId is valid or not
					if (0 <= pairVolInfo.getISnapshotSetId())
					{

						//setName refer to sssInfoMgr
						if (null != sssinfoMgr)
						{

							SJmoSnapshotSetInfo sssinfo = sssinfoMgr.getSnapshotSetInfo(pairVolInfo.getISnapshotSetId());
							if (null != sssinfo)
							{
								ret = sssinfo.getStrSnapshotSetName();
							}
						}
					}
					else
					{
						// Empty, not "-", marks a TI pair whose snapshot set id is not assigned.
						ret = "";
					}
					// substance is not exist
				}
				else
				{
					ret = "-";
				}
				// others
			}
			else
			{
				ret = "-";
			}
		}
		return ret;
	}

	/**
	 * The cascade attribute is reported only for the TI position. Other pairs show "-".
	 */
	public String getCascadeString(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";
		if (pairVolInfo != null)
		{
			if (pairVolInfo.isVolPos(8388608))
			{
				if (pairVolInfo.isBCascade())
				{
					ret = guidanceHandle.getGuidance("ENABLED");
				}
				else
				{
					ret = guidanceHandle.getGuidance("DISABLED");
				}
			}
			else
			{
				ret = "-";
			}
		}
		return ret;
	}

	/**
	 * TI Cascade String.<br>
	 * 
	 * @param obj
	 *            SJctrCreateSnapshotDataInfo or SJctrCreateTIPairInfo
	 *  
	 * @return String
	 */
	public String getCascadeStringOnCreate(Object obj)
	{
		String ret = "?";
		if (obj != null)
		{
			if (obj instanceof SJctrCreateSnapshotDataInfo)
			{
				if (((SJctrCreateSnapshotDataInfo)obj).isBCascade())
				{
					ret = guidanceHandle.getGuidance("ENABLE");
				}
				else
				{
					ret = guidanceHandle.getGuidance("DISABLE");
				}
			}
			else if (obj instanceof SJctrCreateTIPairInfo)
			{
				if (((SJctrCreateTIPairInfo)obj).isBCascade())
				{
					ret = guidanceHandle.getGuidance("ENABLE");
				}
				else
				{
					ret = guidanceHandle.getGuidance("DISABLE");
				}
			}
		}
		return ret;
	}

	public String getCascadeStringOnAssignSvol(SJctrCreateTIPairInfo pairInfo)
	{
		String ret = "?";
		if (pairInfo != null)
		{
			if (pairInfo.isBCascade())
			{
				ret = guidanceHandle.getGuidance("ENABLED");
			}
			else
			{
				ret = guidanceHandle.getGuidance("DISABLED");
			}
		}
		return ret;
	}

	public String getCascadeStringFromTiPvolInfo(SJmoTiPvolInfo pvolInfo)
	{
		String ret = "?";
		if (pvolInfo != null)
		{
			if (pvolInfo.getBCascade())
			{
				ret = guidanceHandle.getGuidance("ENABLED");
			}
			else
			{
				ret = guidanceHandle.getGuidance("DISABLED");
			}
		}
		return ret;
	}

	/**
	 * A pair is shown as a clone only when cascade and clone are both set. Clone without cascade
	 * is shown as a snapshot.
	 */
	public String getPairCloneTypeString(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";
		if (pairVolInfo != null)
		{
			if (pairVolInfo.isVolPos(8388608))
			{
				if (pairVolInfo.isBCascade() && pairVolInfo.isBClone())
				{
					ret = guidanceHandle.getGuidance("CLONE");
				}
				else
				{
					ret = guidanceHandle.getGuidance("PAIR_TYPE_SNAPSHOT");
				}
			}
			else
			{
				ret = "-";
			}
		}
		return ret;
	}

	/**
	 * The same clone rule as getPairCloneTypeString applies, taken from either create-data type.
	 * Unknown types return "?".
	 */
	public String getPairCloneTypeStringOnCreate(Object obj)
	{
		String ret = "?";
		if (obj != null)
		{
			if (obj instanceof SJctrCreateSnapshotDataInfo)
			{
				SJctrCreateSnapshotDataInfo ssData = (SJctrCreateSnapshotDataInfo)obj;
				if (ssData.isBCascade() && ssData.isBClone())
				{
					ret = guidanceHandle.getGuidance("CLONE");
				}
				else
				{
					ret = guidanceHandle.getGuidance("PAIR_TYPE_SNAPSHOT");
				}
			}
			else if (obj instanceof SJctrCreateTIPairInfo)
			{
				SJctrCreateTIPairInfo createTiPair = (SJctrCreateTIPairInfo)obj;
				if (createTiPair.isBCascade() && createTiPair.isBClone())
				{
					ret = guidanceHandle.getGuidance("CLONE");
				}
				else
				{
					ret = guidanceHandle.getGuidance("PAIR_TYPE_SNAPSHOT");
				}
			}
		}
		return ret;
	}

}
