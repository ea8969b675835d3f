/*
 * Converts an emulation type's table values into LBA-based sizes and splits a logical unit's
 * capacity into a list of hdev capacities. createEmulationTypeInfo picks a subclass by emulation
 * name first, and by kind only when the name is in none of the four name sets.
 * createDirectMappingEmulationTypeInfo builds the direct-map OPEN-V variant. initInfo must run
 * before any conversion or split method: it reads the data change table, fills the slot and
 * cylinder sizes, then calls initCapacity, initHdev and initVdev in that order, and later steps
 * read fields set by earlier ones. Subclasses override those hooks, plus correctCapacity, lbaToCyl
 * and getHdevCapacityList, to change the rounding and splitting rules.
 */
package lanvivan.sn2.controller.wizard.uvm.com;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrEmulationTypeInfo {
	/**
	 * Slots per cylinder: lbaOfCyl is lbaOfSlot times 15, and lbaToCyl divides a slot count by it.
	 */
	private static final BigInteger SLOT_OF_CYL = BigInteger.valueOf(15);
	/**
	 * Multiplied by lbaOfSlot in initVdev to give vdevSizeMax, which only the WithoutCV subclass
	 * reads.
	 */
	private static final BigInteger SLOT_MAX_VDEV = BigInteger.valueOf(0x1_00_00_00);
	/**
	 * Cylinder count behind the base isAdaptive threshold and the 3390V correctCapacity floor;
	 * 3390A declares its own constant with the same name.
	 */
	private static final BigInteger CYL_MIN_EMULATION = BigInteger.valueOf(50);
	/**
	 * Upper bound on the hdev count returned by getDivideHdev.
	 */
	private static final int DIVIDE_MAX_VDEV = 2048;
	
	private static boolean isSupport(Set<String> type, String emuTypeName) {
		return type.contains(emuTypeName);
	}

	private final String emulationName;
	private int emulationKind;
	/**
	 * Only set through setEmulationId; initInfo leaves it untouched.
	 */
	private int emulationId;
	private int emulationGroup;
	/**
	 * These LBA sizes stay null until initInfo runs, so the conversion and split methods need
	 * initInfo to be called first.
	 */
	protected BigInteger lbaOfSlot;
	protected BigInteger lbaOfCyl;
	protected BigInteger capacitySizeMax;
	protected BigInteger ctrlCylSize;
	protected BigInteger hdevDivideSize;
	protected BigInteger hdevDivideSizeMin;
	protected BigInteger vdevSizeMax;
	
	/**
	 * Name sets consulted by createEmulationTypeInfo, wrapped unmodifiable so the shared statics
	 * cannot be altered.
	 */
	private static final Set<String> TYPE_OPENV;
	static {
		Set<String> set = new HashSet<>();
		set.add("OPEN-V");
		
		TYPE_OPENV = Collections.unmodifiableSet(set);
	}
	private static final Set<String> TYPE_WITHOUTCV;
	static {
		Set<String> set = new HashSet<>();
		set.add("OPEN-L");
		set.add("OPEN-M");
		
		TYPE_WITHOUTCV = Collections.unmodifiableSet(set);
	}
	private static final Set<String> TYPE_3390A;
	static {
		Set<String> set = new HashSet<>();
		set.add("3390-A");
		
		TYPE_3390A = Collections.unmodifiableSet(set);
	}
	private static final Set<String> TYPE_3390V;
	static {
		Set<String> set = new HashSet<>();
		set.add("3390-V");
		
		TYPE_3390V = Collections.unmodifiableSet(set);
	}
	
	private static boolean isOpen(int kind) {
		return (kind == 3);
	}
	private static boolean isMF(int kind) {
		return (kind == 1);
	}
	
	/**
	 * Returns an uninitialised instance, so callers must call initInfo. A name in one of the four
	 * sets wins over the kind, so OPEN-V with kind 1 still yields EmulationTypeInfoOpenV. Only
	 * unlisted names fall back to kind 3 (open), kind 1 (MF) or the base class.
	 */
	public static SJctrEmulationTypeInfo createEmulationTypeInfo(String emuTypeName, int emuKind) {
		SJctrEmulationTypeInfo info = null;
		if (isSupport(TYPE_WITHOUTCV, emuTypeName)) {
			info = new EmulationTypeInfoWithoutCV(emuTypeName, emuKind);
		} else if (isSupport(TYPE_OPENV, emuTypeName)) {
			info = new EmulationTypeInfoOpenV(emuTypeName, emuKind);
		} else if (isSupport(TYPE_3390A, emuTypeName)) {
			info = new EmulationTypeInfo3390A(emuTypeName, emuKind);
		} else if (isSupport(TYPE_3390V, emuTypeName)) {
			info = new EmulationTypeInfo3390V(emuTypeName, emuKind);
		} else {
			if (isOpen(emuKind)) {
				info = new EmulationTypeInfoOpen(emuTypeName, emuKind);
			} else if (isMF(emuKind)) {
				info = new EmulationTypeInfoMF(emuTypeName, emuKind);
			} else {
				info = new SJctrEmulationTypeInfo(emuTypeName, emuKind);
			}
		}
		
		return info;
	}
	
	/**
	 * Unlike createEmulationTypeInfo, this runs initInfo itself, using the kind looked up for
	 * OPEN-V in the data change table.
	 */
	public static SJctrEmulationTypeInfo createDirectMappingEmulationTypeInfo(SJctrComUtility util) {
		SJmoDataChange dataChange = util.getDataChangeTable();
		int emuKind = dataChange.getEmuFlg("OPEN-V");
		SJctrEmulationTypeInfo info = new EmulationTypeInfoOpenV_DirectMap("OPEN-V", emuKind);
		info.initInfo(util);
		
		return info;
	}
	
	private SJctrEmulationTypeInfo(String emuTypeName, int emuKind) {
		this.emulationName = emuTypeName;
		this.emulationKind = emuKind;
	}
	
	public String getEmulationName() {
		return this.emulationName;
	}
	
	public int getEmulationKind() {
		return this.emulationKind;
	}
	public int getEmulationId() {
		return this.emulationId;
	}
	
	public int getEmulationGroup() {
		return this.emulationGroup;
	}
	
	/**
	 * The slot size arrives in KiB and is doubled into LBAs, so 48 KiB gives lbaOfSlot 96 and
	 * lbaOfCyl 1440. The order matters: initCapacity needs lbaOfCyl, initHdev receives ctrlCylSize
	 * as initCapacity left it, and subclasses that override initHdev read fields their
	 * initCapacity set.
	 */
	public void initInfo(SJctrComUtility util) {
		SJmoDataChange dataChange = util.getDataChangeTable();
		this.emulationGroup = dataChange.getEmuGroup(this.emulationName);
		int slotSize = dataChange.getEmuSlotSize(this.emulationName);
		this.lbaOfSlot = this.kibToLba((long)slotSize);
		this.lbaOfCyl = this.lbaOfSlot.multiply(SLOT_OF_CYL);
		long maxCapacity = dataChange.getMaxCapacity(this.emulationName);
		int controlCyl = dataChange.getControlCyl(this.emulationName);
		this.initCapacity(maxCapacity, controlCyl);
		this.initHdev(ctrlCylSize);
		this.initVdev(lbaOfSlot);
	}
	
	/**
	 * The base rule reads both table values as cylinder counts, so with lbaOfCyl 1440 a
	 * maxCapacity of 100 gives 144000 LBAs.
	 */
	protected void initCapacity(long maxCapacity, int controlCyl) {
		this.capacitySizeMax = BigInteger.valueOf(maxCapacity);
		this.capacitySizeMax = this.capacitySizeMax.multiply(this.lbaOfCyl);
		this.ctrlCylSize = BigInteger.valueOf(controlCyl);
		this.ctrlCylSize = this.ctrlCylSize.multiply(this.lbaOfCyl);
	}
	
	/**
	 * hdevDivideSize is one full hdev plus the given control size, the threshold above which
	 * getHdevCapacityList splits. hdevDivideSizeMin is 50 cylinders plus that size and is used by
	 * isAdaptive.
	 */
	protected void initHdev(BigInteger cylSize) {
		this.hdevDivideSize = this.capacitySizeMax.add(cylSize);
		this.hdevDivideSizeMin = this.cylToLba(CYL_MIN_EMULATION);
		this.hdevDivideSizeMin = this.hdevDivideSizeMin.add(cylSize);
	}
	
	protected void initVdev(BigInteger slot) {
		this.vdevSizeMax = SLOT_MAX_VDEV.multiply(slot);
	}
	
	public void setEmulationId(int emuId) {
		this.emulationId = emuId;
	}
	
	/**
	 * True for any name starting with this emulation's name, including an exact match; null gives
	 * false.
	 */
	public boolean isInheritEmulation(String emuName) {
		
		boolean result = false;
		
		if (null != emuName) {
			result = emuName.startsWith(this.getEmulationName());
		}
		
		return result;
	}

	/**
	 * Overridden to true by EmulationTypeInfoOpen and all of its subclasses.
	 */
	public boolean isOpenType() {
		return false;
	}
	
	public boolean isOpenV() {
		return false;
	}
	
	/**
	 * Doubles the value, so one KiB is two LBAs and 48 KiB gives 96.
	 */
	public BigInteger kibToLba(long kib) {
		BigInteger lba = BigInteger.valueOf(kib);
		lba = lba.shiftLeft(1);
		return lba;
	}
	
	public BigInteger cylToLba(BigInteger cyl) {
		BigInteger ret = BigInteger.ZERO;
		if (null != cyl) {
			ret = cyl.multiply(this.lbaOfCyl);
		}
		
		return ret;
	}
	
	/**
	 * Truncates twice: with lbaOfSlot 96, 3000 LBAs is 31 slots and therefore 2 cylinders. A null
	 * input gives zero.
	 */
	public BigInteger lbaToCyl(BigInteger lba) {
		BigInteger ret = BigInteger.ZERO;
		if (null != lba) {
			BigInteger slotCnt = lba.divide(this.lbaOfSlot);
			ret = slotCnt.divide(SLOT_OF_CYL);
		}
		
		return ret;
	}
	
	/**
	 * Rounds down to whole cylinders through lbaToCyl, so with lbaOfCyl 1440, 3000 LBAs becomes
	 * 2880.
	 */
	public BigInteger correctCapacity(BigInteger capacity) {
		BigInteger ret = BigInteger.ZERO;
		if (null != capacity) {
			BigInteger cylCnt = lbaToCyl(capacity);
			ret = cylCnt.multiply(this.lbaOfCyl);
		}
		
		return ret;
	}
	
	/**
	 * Below hdevDivideSize the LU becomes a single hdev: the control cylinders are subtracted, the
	 * rest is rounded down, and a zero or negative result leaves the list empty. Otherwise the LU
	 * becomes getDivideHdev full-size entries, and any remainder is dropped.
	 */
	public List<BigInteger> getHdevCapacityList(BigInteger luCapacity) {
		List<BigInteger> ret = new ArrayList<>();
		if (null != luCapacity) {
			if (luCapacity.compareTo(this.hdevDivideSize) < 0) {
				BigInteger hdevLba = luCapacity.subtract(this.ctrlCylSize);
				hdevLba = correctCapacity(hdevLba);
				if (hdevLba.compareTo(BigInteger.ZERO) > 0) {
					ret.add(hdevLba);
				}
			} else {
				int hdevCnt = this.getDivideHdev(luCapacity);
				for (int i = 0; i < hdevCnt; i++) {
					ret.add(this.capacitySizeMax);
				}
			}
		}
		return ret;
	}
	
	/**
	 * Counts the whole hdevs that fit, each with its control allowance, capped at DIVIDE_MAX_VDEV;
	 * null gives zero.
	 */
	public int getDivideHdev(BigInteger lba) {
		int ret = 0;
		if (null != lba) {
			ret = lba.divide(this.hdevDivideSize).intValue();
			if (ret > DIVIDE_MAX_VDEV) {
				ret = DIVIDE_MAX_VDEV;
			}
		}
		return ret;
	}
	

	/**
	 * True once the LU reaches hdevDivideSizeMin; a null LU is never adaptive.
	 */
	public boolean isAdaptive(BigInteger luCapacity) {
		boolean ret = false;
		if (null != luCapacity) {
			if (luCapacity.compareTo(this.hdevDivideSizeMin) >= 0) {
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Ceiling division for positive values: 10 and 3 give 4, while 9 and 3 give 3.
	 */
	protected BigInteger getDivide_ROUND_UP(BigInteger value1, BigInteger value2) {
		BigInteger[] divide = value1.divideAndRemainder(value2);

		BigInteger ret = divide[0];
		if (divide[1].compareTo(BigInteger.ZERO) > 0) {
			ret = ret.add(BigInteger.ONE);
		}
		
		return ret;
	}
	
	/**
	 * Open types read maxCapacity and controlCyl as KiB rather than cylinders, so 1024 becomes
	 * 2048 LBAs.
	 */
	public static class EmulationTypeInfoOpen extends SJctrEmulationTypeInfo {
		private EmulationTypeInfoOpen(String emuTypeName, int emuKind) {
			super(emuTypeName, emuKind);
		}
		@Override
		public boolean isOpenType() {
			return true;
		}
		@Override
		protected void initCapacity(long maxCapacity, int controlCyl) {
			this.capacitySizeMax = this.kibToLba(maxCapacity);
			this.ctrlCylSize = this.kibToLba(controlCyl);
		}
	}
	
	public static class EmulationTypeInfoOpenV extends EmulationTypeInfoOpen {
		/**
		 * Measured in LBAs and compared directly with LU sizes.
		 */
		private static final BigInteger MIN_HDEV_DIVIDE_SIZE = BigInteger.valueOf(96000);
		
		private EmulationTypeInfoOpenV(String emuTypeName, int emuKind) {
			super(emuTypeName, emuKind);
		}
		@Override
		protected void initHdev(BigInteger cylSize) {
			super.initHdev(cylSize);
			this.hdevDivideSizeMin = MIN_HDEV_DIVIDE_SIZE; // fixed lower bound for adaptive volumes and the trailing hdev
		}
		@Override
		protected void initCapacity(long maxCapacity, int controlCyl) {
			super.initCapacity(maxCapacity, controlCyl);
			this.setCapacitySizeMax();
		}
		/**
		 * A hook that lets EmulationTypeInfoOpenV_DirectMap substitute its own fixed maximum.
		 */
		protected void setCapacitySizeMax() {
			this.capacitySizeMax = new BigInteger("200000000", 16);
		}
		@Override
		public boolean isOpenV() {
			return true;
		}
		@Override
		public BigInteger correctCapacity(BigInteger capacity) {
			BigInteger ret = BigInteger.ZERO;
			if (null != capacity) {
				BigInteger[] slotCnt = capacity.divideAndRemainder(this.lbaOfSlot);
				if (slotCnt[1].compareTo(BigInteger.ZERO) > 0) {
					slotCnt[0] = slotCnt[0].add(BigInteger.ONE);
				}
				ret = slotCnt[0].multiply(this.lbaOfSlot);

			}
			return ret;
		}
		
		@Override
		public List<BigInteger> getHdevCapacityList(BigInteger luCapacity) {
			ArrayList<BigInteger> ret = new ArrayList<>();
			if (null != luCapacity) {
				int hdevCnt = this.getDivideHdev(luCapacity);
				ret.ensureCapacity(hdevCnt + 1);
				for (int i = 0; i < hdevCnt; i++) {
					ret.add(this.capacitySizeMax);
				}
				BigInteger freespace = luCapacity.subtract(this.capacitySizeMax.multiply(BigInteger.valueOf(hdevCnt)));
				if (freespace.compareTo(this.hdevDivideSizeMin) >= 0) {
					ret.add(freespace);
				}
			}
			ret.trimToSize();

			return ret;
		}
		
		@Override
		public BigInteger lbaToCyl(BigInteger lba) {
			BigInteger ret = BigInteger.ZERO;
			if (null != lba) {
				BigInteger[] slotCnt = lba.divideAndRemainder(this.lbaOfSlot);
				if (slotCnt[1].compareTo(BigInteger.ZERO) > 0) {
					slotCnt[0] = slotCnt[0].add(BigInteger.ONE);
				}
				BigInteger[] cylCnt = slotCnt[0].divideAndRemainder(SLOT_OF_CYL);
				ret = cylCnt[0];
				if (cylCnt[1].compareTo(BigInteger.ZERO) > 0) {
					ret = ret.add(BigInteger.ONE);
				}
			}
			
			return ret;
		}
	}
	
	/**
	 * Built by createDirectMappingEmulationTypeInfo; createEmulationTypeInfo never selects it.
	 */
	public static class EmulationTypeInfoOpenV_DirectMap extends EmulationTypeInfoOpenV {
		protected static final BigInteger MIN_POOLVOL_ADAPTIVE_CAP = BigInteger.valueOf(0x01_00_00_00); // lower bound for isDirectMappingAdaptive
		private EmulationTypeInfoOpenV_DirectMap(String emuTypeName, int emuKind) {
			super(emuTypeName, emuKind);
		}
		@Override
		protected void setCapacitySizeMax() {
			this.capacitySizeMax = new BigInteger("8000000000", 16);
		}
		
		@Override
		public List<BigInteger> getHdevCapacityList(BigInteger luCapacity) {
			ArrayList<BigInteger> ret = new ArrayList<>();
			if (null != luCapacity) {
				if (luCapacity.compareTo(this.hdevDivideSize) >= 0) {
					ret.add(this.capacitySizeMax);
				} else {
					ret.add(luCapacity);
				}
			}
			
			ret.trimToSize();

			return ret;
		}
		
		/**
		 * Checks the LU against its own constant rather than hdevDivideSizeMin, which isAdaptive
		 * still uses.
		 */
		public boolean isDirectMappingAdaptive(BigInteger luCapacity) {
			boolean ret = false;
			if ((null != luCapacity)
					&& (luCapacity.compareTo(MIN_POOLVOL_ADAPTIVE_CAP) >= 0)) {
				ret = true;
			}
			return ret;
		}
	}
	
	/**
	 * For OPEN-L and OPEN-M only whole hdevs are produced, and the LU is capped at vdevSizeMax
	 * before counting.
	 */
	public static class EmulationTypeInfoWithoutCV extends SJctrEmulationTypeInfo.EmulationTypeInfoOpen {
		private EmulationTypeInfoWithoutCV(String emuTypeName, int emuKind) {
			super(emuTypeName, emuKind);
		}
		@Override
		public int getDivideHdev(BigInteger lba) {
			int ret = 0;
			if (null != lba) {
				if (lba.compareTo(this.vdevSizeMax) > 0) {
					lba = this.vdevSizeMax;
				}
				ret = lba.divide(this.hdevDivideSize).intValue();
				if (ret > 2048) {
					ret = 2048;
				}
			}
			return ret;
		}
		@Override
		public List<BigInteger> getHdevCapacityList(BigInteger luCapacity) {
			List<BigInteger> ret = new ArrayList<>();
			if (null != luCapacity) {
				int hdevCnt = this.getDivideHdev(luCapacity);
				if (hdevCnt >= 1) {
					for (int i = 0; i < hdevCnt; i++) {
						ret.add(this.capacitySizeMax);
					}
				}
			}
			return ret;
		}
	}
	
	public static class EmulationTypeInfoMF extends SJctrEmulationTypeInfo {
		private static final BigInteger CG_SLOT_LBA = BigInteger.valueOf(116);
		private static final BigInteger CG_USER_CYL = BigInteger.valueOf(1113);
		private static final BigInteger CG_CTR_CYL = BigInteger.valueOf(7);
		/**
		 * Derived sizes: one cylinder is 15 times 116 = 1740 LBAs, 1113 user cylinders are
		 * 1,936,620 LBAs, 7 control cylinders are 12,180, and a page of 672 slots is 77,952.
		 */
		private static final BigInteger CG_1CYL_LBA = SLOT_OF_CYL.multiply(CG_SLOT_LBA);
		private static final BigInteger CG_USER_CAPA_LBA = CG_USER_CYL.multiply(CG_1CYL_LBA);
		private static final BigInteger CG_CTR_CAPA_LBA = CG_CTR_CYL.multiply(CG_1CYL_LBA);
		private static final BigInteger SLOT_OF_PAGE = BigInteger.valueOf(672);
		
		/**
		 * Both are set by initCapacity and read by initHdev and getLdevSize, so they must be
		 * filled first.
		 */
		private BigInteger cgEmulationNeedSize = BigInteger.ZERO;
		private BigInteger emuCtrlCyl_CGFMT = BigInteger.ZERO;
		
		private EmulationTypeInfoMF(String emuTypeName, int emuKind) {
			super(emuTypeName, emuKind);
		}
		@Override
		protected void initCapacity(long maxCapacity, int controlCyl) {
			super.initCapacity(maxCapacity, controlCyl);
			BigInteger needSize_CYL = BigInteger.valueOf(maxCapacity);
			needSize_CYL = needSize_CYL.add(BigInteger.valueOf(controlCyl));
			BigInteger cgCtr_Capa = this.getDivide_ROUND_UP(needSize_CYL, CG_USER_CYL);
			cgCtr_Capa = cgCtr_Capa.multiply(CG_CTR_CYL);
			needSize_CYL = needSize_CYL.add(cgCtr_Capa);
			BigInteger needSize_LBA = needSize_CYL.multiply(SLOT_OF_CYL);
			needSize_LBA = this.getDivide_ROUND_UP(needSize_LBA, SLOT_OF_PAGE);
			needSize_LBA = needSize_LBA.multiply(CG_SLOT_LBA);
			needSize_LBA = needSize_LBA.multiply(SLOT_OF_PAGE);
			this.cgEmulationNeedSize = needSize_LBA;
			
			this.emuCtrlCyl_CGFMT = BigInteger.valueOf(controlCyl);
			this.emuCtrlCyl_CGFMT = this.emuCtrlCyl_CGFMT.multiply(CG_1CYL_LBA);
			
		}
		@Override
		public BigInteger correctCapacity(BigInteger capacity) {
			BigInteger ret = BigInteger.ZERO;
			if (null != capacity) {
				BigInteger correctCapacity = capacity;
				correctCapacity = correctCapacity.divide(CG_SLOT_LBA);
				correctCapacity = correctCapacity.divide(SLOT_OF_PAGE);
				correctCapacity = correctCapacity.multiply(CG_SLOT_LBA);
				correctCapacity = correctCapacity.multiply(SLOT_OF_PAGE);
				ret = correctCapacity;
			}
			return ret;
			
		}
		
		/**
		 * Turns a page-rounded size into a user size. It floors to 1740-LBA cylinders, subtracts
		 * 12180 for each started 1,948,800-LBA group plus emuCtrlCyl_CGFMT, then converts 116-LBA
		 * slots to this type's slots. With 155904 and control 10: 154860, one group, 125280 after
		 * both subtractions, giving 1080 slots times lbaOfSlot.
		 */
		private BigInteger getLdevSize(BigInteger capacity) {
			BigInteger cgCapa = CG_USER_CAPA_LBA.add(CG_CTR_CAPA_LBA);
			BigInteger capacity_CylCorrect = capacity.divide(CG_1CYL_LBA);
			capacity_CylCorrect = capacity_CylCorrect.multiply(CG_1CYL_LBA);
			BigInteger cgNum = this.getDivide_ROUND_UP(capacity_CylCorrect, cgCapa);
			BigInteger ctrCyl = CG_CTR_CAPA_LBA.multiply(cgNum);
			BigInteger ldevCap_CG = capacity_CylCorrect;
			ldevCap_CG = ldevCap_CG.subtract(ctrCyl);
			ldevCap_CG = ldevCap_CG.subtract(this.emuCtrlCyl_CGFMT);
			BigInteger ldevCap = ldevCap_CG.divide(CG_SLOT_LBA);
			ldevCap = ldevCap.multiply(this.lbaOfSlot);
			return ldevCap;
		}
		@Override
		public List<BigInteger> getHdevCapacityList(BigInteger luCapacity) {
			List<BigInteger> ret = new ArrayList<>();
			if (null != luCapacity) {
				
				if (luCapacity.compareTo(this.hdevDivideSize) < 0) {
					BigInteger hdevLba = luCapacity;
					hdevLba = correctCapacity(hdevLba);
					if (hdevLba.compareTo(BigInteger.ZERO) > 0) {
						BigInteger ldevSize = getLdevSize(hdevLba);
						ret.add(ldevSize);
					}
				} else {
					int hdevCnt = this.getDivideHdev(luCapacity);
					for (int i = 0; i < hdevCnt; i++) {
						ret.add(this.capacitySizeMax);
					}
				}
			}
			return ret;
		}
		
		@Override
		protected void initHdev(BigInteger cylSize) {
			this.hdevDivideSize = this.cgEmulationNeedSize;
			this.hdevDivideSizeMin = SJctrEmulationTypeInfo.CYL_MIN_EMULATION.multiply(CG_1CYL_LBA);
			this.hdevDivideSizeMin = this.hdevDivideSizeMin.add(CG_CTR_CAPA_LBA);
			this.hdevDivideSizeMin = this.hdevDivideSizeMin.add(this.emuCtrlCyl_CGFMT);
			this.hdevDivideSizeMin = this.hdevDivideSizeMin.divide(CG_SLOT_LBA);
			this.hdevDivideSizeMin = this.getDivide_ROUND_UP(this.hdevDivideSizeMin, SLOT_OF_PAGE);
			this.hdevDivideSizeMin = this.hdevDivideSizeMin.multiply(CG_SLOT_LBA);
			this.hdevDivideSizeMin = this.hdevDivideSizeMin.multiply(SLOT_OF_PAGE);
		}
	}
	
	/**
	 * Works in groups of 1113 user plus 7 control cylinders; its CYL_MIN_EMULATION hides the outer
	 * one.
	 */
	static class EmulationTypeInfo3390A extends SJctrEmulationTypeInfo {
		private static final BigInteger CYL_MIN_EMULATION = BigInteger.valueOf(1113);
		private static final BigInteger CTR_CYL = BigInteger.valueOf(7);
		private BigInteger ctrcyl_max;
		private BigInteger cylgrp; 
		
		private EmulationTypeInfo3390A(String emuTypeName, int emuKind) {
			super(emuTypeName, emuKind);
		}
		
		@Override
		protected void initHdev(BigInteger cylSize) {
			super.initHdev(cylSize);
			this.hdevDivideSize = this.capacitySizeMax.add(this.ctrcyl_max);
			this.hdevDivideSizeMin = this.cylToLba(CYL_MIN_EMULATION);
			this.cylgrp = this.hdevDivideSizeMin.add(this.ctrlCylSize);
		}
		
		@Override
		public BigInteger correctCapacity(BigInteger capacity) {
			BigInteger ret = BigInteger.ZERO;
			if (null != capacity) {
				BigInteger div = capacity.divide(this.cylgrp);
				ret = this.hdevDivideSizeMin.multiply(div);
			}
			
			return ret;
		}
		
		@Override
		public List<BigInteger> getHdevCapacityList(BigInteger luCapacity) {
			List<BigInteger> ret = new ArrayList<>();
			if (null != luCapacity) {
				if (luCapacity.compareTo(this.hdevDivideSize) < 0) {
					BigInteger hdevLba = luCapacity;
					hdevLba = correctCapacity(hdevLba);
					if (hdevLba.compareTo(BigInteger.ZERO) > 0) {
						ret.add(hdevLba);
					}
				} else {
					int hdevCnt = this.getDivideHdev(luCapacity);
					for (int i = 0; i < hdevCnt; i++) {
						ret.add(this.capacitySizeMax);
					}
				}
			}
			return ret;
		}
		
		@Override
		protected void initCapacity(long maxCapacity, int controlCyl) {
			super.initCapacity(maxCapacity, controlCyl);
			this.ctrcyl_max = this.cylToLba(BigInteger.valueOf(controlCyl));
			this.capacitySizeMax = BigInteger.valueOf(maxCapacity);
			this.capacitySizeMax = this.cylToLba(this.capacitySizeMax);
			this.ctrlCylSize = this.cylToLba(CTR_CYL);
		}
		@Override
		public boolean isAdaptive(BigInteger luCapacity) {
			boolean ret = false;
			if (null != luCapacity) {
				if (luCapacity.compareTo(this.cylgrp) >= 0) {// minimum user cylinders plus control cylinders
					ret = true;
				}
			}
			return ret;
		}
	}
	
	/**
	 * Uses a fixed maximum of 1117760 cylinders and page-based rounding.
	 */
	public static class EmulationTypeInfo3390V extends SJctrEmulationTypeInfo {
		private static final BigInteger MAX_USER_SIZE = BigInteger.valueOf(1117760);
		private static final BigInteger ONE_PAGE_SIZE = BigInteger.valueOf(77952);
		
		private EmulationTypeInfo3390V(String emuTypeName, int emuKind) {
			super(emuTypeName, emuKind);
		}
		@Override
		protected void initCapacity(long maxCapacity, int controlCyl) {
			super.initCapacity(maxCapacity, controlCyl);
			this.capacitySizeMax = MAX_USER_SIZE;
			this.capacitySizeMax = this.cylToLba(this.capacitySizeMax);
		}
		
		@Override
		public BigInteger correctCapacity(BigInteger capacity) {
			BigInteger ret = BigInteger.ZERO;
			if (null != capacity) {
				BigInteger pagenum = capacity.divide(ONE_PAGE_SIZE);
				BigInteger pagesize = pagenum.multiply(ONE_PAGE_SIZE);
				if (pagesize.compareTo(CYL_MIN_EMULATION.multiply(this.lbaOfCyl)) >= 0) {
					ret = pagesize;
				}
				
			}
			return ret;
		}
	}
}
