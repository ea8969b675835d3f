package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import lanvivan.sn2.com.utility.SJcBitSetUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * This class maintains the resource groups
 * on which the current user has permissions
 *
 */
public class SJctrResourceGroupUtility {

	
    /** Controller of user operation **/
    private SJctrUserController usrctrl = null;

    /** Information of all RSG. **/
    private SJmoRSGgetAllRsgs allrsgs = null;

    /** User role information. **/
    private SJcRoleResourceContainer rolecntnr = null;

    /** List of possible RSG **/
    private List<SJmoRSGgetRsg> possibleRsg = null;

    /** List of impossible RSG **/
    private List<SJmoRSGgetRsg> impossibleRsg = null;

    /**
     * Returned by getRsgId when the input is null or belongs to no RSG.
     */
    public static final int DEF_RSG_ID = -1;

    /** System RSG. **/
    private SJmoRSGgetRsg systemRsgInfo = null;
    
    /**
     * Constructor.<br>
     * get RSG information where current user can access.<br>
     *
     * @param user Controller of user operation
     * @param allresource information of all RSG
     *
     */
    public SJctrResourceGroupUtility(SJctrUserController user,SJmoRSGgetAllRsgs allresource){

    	this.setUsrctrl(user);
    	this.setAllrsgs(allresource);
        // The role container is captured once at construction, so later role changes in the
        // session are not seen by this instance.
        this.setRolecntnr(this.getUsrctrl().getUserSession().getRoleResourceInfo());

        // System RSG.
        systemRsgInfo = getSysRsg();

    }

    /**
     * get resource group id from ldev number.<br>
     * RSG_ID is acquired from RSG information .<br>
     *
     * @param ldev  ldev's information
     *
     * @return RSG_ID
     * 				If exist   : resource group id
     * 				If otherwise : -1
     *
     */
    public int getRsgId(SJmoLdevIndex ldev){

    	//Do not decide the RSG_ID of the actual device, such as IMPL.<br>
    	//ALU & HG is combined with RSG_ID of the actual device which is connected to ALU and HG.<br>

    	int rsgid = DEF_RSG_ID ;
    	// A null LDEV is not an error and yields DEF_RSG_ID.
    	if( null != ldev ) {
    		SJmoRSGgetRsg rsg = this.srchRsgFromLdev(ldev) ;
    		if( null != rsg ) {
    			// The id comes from the first matching RSG found by the search loop.
    			rsgid = rsg.getRsgInfo().getRsgId() ;
    		}
    	}
    	return rsgid ;


    }

    /**
     * get resource group id from Pool-VOL number.<br>
     * RSG_ID is acquired from RSG information .<br>
     *
     * @param pg  Pool-VOL's information
     *
     * @return RSG_ID
     * 				If exist   : resource group id
     * 				If otherwise : -1
     *
     */
    public int getRsgId(SJmoPgIndex pg){

    	//Do not decide the RSG_ID of the actual device, such as IMPL.<br>
    	//ALU & HG is combined with RSG_ID of the actual device which is connected to ALU and HG.<br>

    	int rsgid = DEF_RSG_ID ;
    	// A null Pool-VOL yields DEF_RSG_ID.
    	if( null != pg ) {
    		SJmoRSGgetRsg rsg = this.srchRsgFromPg(pg) ;
    		if( null != rsg ) {
    			rsgid = rsg.getRsgInfo().getRsgId() ;
    		}
    	}
    	return rsgid ;
    }

    /**
     * get resource group id from port number.<br>
     * RSG_ID is acquired from RSG information .<br>
     *
     * @param port  ports's information
     *
     * @return RSG_ID
     * 				If exist   : resource group id
     * 				If otherwise : -1
     *
     */
    public int getRsgId(SJmoPortIndex port){

    	//Do not decide the RSG_ID of the actual device, such as IMPL.<br>
    	//ALU & HG is combined with RSG_ID of the actual device which is connected to ALU and HG.<br>

    	int rsgid = DEF_RSG_ID ;
    	// A null port yields DEF_RSG_ID.
    	if( null != port ) {
    		SJmoRSGgetRsg rsg = this.srchRsgFromPort(port) ;
    		if( null != rsg ) {
    			rsgid = rsg.getRsgInfo().getRsgId() ;
    		}
    	}
    	return rsgid ;

    }

    /**
     * get resource group id from Host Group Number.<br>
     * RSG_ID is acquired from RSG information .<br>
     *
     * @param hg  Host Group's information
     *
     * @return RSG_ID
     * 				If exist   : resource group id
     * 				If otherwise : -1
     *
     */
    public int getRsgId(SJmoHostGroupIndex hg){
    	//Do not decide the RSG_ID of the actual device, such as IMPL.<br>
    	//ALU & HG is combined with RSG_ID of the actual device which is connected to ALU and HG.<br>

    	int rsgid = DEF_RSG_ID ;
    	// A null host group yields DEF_RSG_ID.
    	if( null != hg) {
    		SJmoRSGgetRsg rsg = this.srchRsgFromHg(hg) ;
    		if( null != rsg ) {
    			rsgid = rsg.getRsgInfo().getRsgId() ;
    		}
    	}
    	return rsgid ;
    }


	/**
	 * Check resource group id of all the LDEV.<br>
	 * The LDEV number I receive is that the same resource group.<br>
	 * Compared with the resource group id of the first element of the LDEV.<br>
	 *
	 * @param ldevlist LDEV object list
	 *
	 * @return true if all LDEVs belong to the same RSG as the first element
	 *
	 */
	public boolean chkSameRsgForLdev(List<? extends SJmoLdevIndex> ldevlist){

		boolean chkrslt = true;

		// An empty or null list counts as "same RSG" and returns true.
		if( ( null != ldevlist) && (ldevlist.size() > 0) ) {

	    	SJmoRSGgetRsg rsg = this.srchRsgFromLdev(ldevlist.get(0));

	    	// If the first element belongs to no RSG, the check returns true without examining the
	    	// rest, so a mixed list starting with an unassigned item passes.
	    	if( null != rsg ) {
	    		ArrayList<SJmoRSGgetRsg> rsglist = new ArrayList<SJmoRSGgetRsg>() ;
	    		rsglist.add(rsg) ;

	    		// Equal sizes mean every element was found in the first element's RSG. Duplicate
	    		// inputs are kept on both sides, so they do not skew the count.
	    		List<SJmoLdevIndex> rsltlist = this.extractRsgLdev(ldevlist, rsglist);

	    		// Any element outside the first element's RSG makes the result shorter, which
	    		// means false.
	    		if( ldevlist.size() != rsltlist.size() ){
	    			chkrslt = false ;
	    		}
	    	}
		}

		return chkrslt ;

	}

	/**
	 * Check resource group id of all Pool-VOL .<br>
	 * The Pool-VOL number I receive is that the same resource group.<br>
	 * Compared with the resource group id of the first element of the Pool-VOL.<br>
	 *
	 * @param pglist Pool-VOL list
	 *
	 * @return true if all Pool-VOLs belong to the same RSG as the first element
	 *
	 */
	public boolean chkSameRsgForPg(List<? extends SJmoPgIndex> pglist){

		boolean chkrslt = true;

		if( ( null != pglist) && (pglist.size() > 0) ) {

	    	SJmoRSGgetRsg rsg = this.srchRsgFromPg(pglist.get(0));

	    	// If the first Pool-VOL belongs to no RSG, the result is true without checking the
	    	// others.
	    	if( null != rsg ) {
	    		ArrayList<SJmoRSGgetRsg> rsglist = new ArrayList<SJmoRSGgetRsg>() ;
	    		rsglist.add(rsg) ;

	    		List<SJmoPgIndex> rsltlist = this.extractRsgPg(pglist, rsglist);

	    		if( pglist.size() != rsltlist.size() ){
	    			chkrslt = false ;
	    		}
	    	}
		}

		return chkrslt ;

	}

	/**
	 * Check resource group id of all PORT.<br>
	 * The PORT number I receive is that the same resource group.<br>
	 * Compared with the resource group id of the first element of the PORT.<br>
	 *
	 * @param portlist PORT object list
	 *
	 * @return true if all PORTs belong to the same RSG as the first element
	 *
	 */
	public boolean chkSameRsgForPort( List<? extends SJmoPortIndex>portlist){

		boolean chkrslt = true;

		if( ( null != portlist) && (portlist.size() > 0) ) {

	    	SJmoRSGgetRsg rsg = this.srchRsgFromPort(portlist.get(0));

	    	// If the first port belongs to no RSG, the result is true without checking the others.
	    	if( null != rsg ) {
	    		ArrayList<SJmoRSGgetRsg> rsglist = new ArrayList<SJmoRSGgetRsg>() ;
	    		rsglist.add(rsg) ;

	    		List<SJmoPortIndex> rsltlist = this.extractRsgPort(portlist, rsglist);

	    		if( portlist.size() != rsltlist.size() ){
	    			chkrslt = false ;
	    		}
	    	}
		}

		return chkrslt ;

	}

	/**
	 * Check resource group id of all Host Group.<br>
	 * The Host Group number I receive is that the same resource group.<br>
	 * Compared with the resource group id of the first element of the Host Group.<br>
	 *
	 * @param hglist Host Group object list
	 *
	 * @return true if all Host Groups belong to the same RSG as the first element
	 *
	 */
	public boolean chkSameRsgForHg(List<? extends SJmoHostGroupIndex>hglist){

		boolean chkrslt = true;

		if( ( null != hglist) && (hglist.size() > 0) ) {

	    	SJmoRSGgetRsg rsg = this.srchRsgFromHg(hglist.get(0));

	    	// If the first host group belongs to no RSG, the result is true without checking the
	    	// others.
	    	if( null != rsg ) {
	    		ArrayList<SJmoRSGgetRsg> rsglist = new ArrayList<SJmoRSGgetRsg>() ;
	    		rsglist.add(rsg) ;

	    		List<SJmoHostGroupIndex> rsltlist = this.extractRsgHg(hglist, rsglist);

	    		if( hglist.size() != rsltlist.size() ){
	    			chkrslt = false ;
	    		}
	    	}
		}

		return chkrslt ;

	}



	/**
	 * Extraction of LDEV number which can manipulate as RSG.
	 *
	 * @param ldevlist LDEV object list
	 *
	 * @return A LDEV object list which can manipulate as RSG
	 *
	 */
	@SuppressWarnings("unchecked")
	public <T extends SJmoLdevIndex> List<T> extractLdev(List<? extends T> ldevlist){
		// Keeps only LDEVs inside RSGs the current role permits.
		List<?> rsltlist = this.extractRsgLdev(ldevlist, getPossibleRsg()) ;
		return (List<T>) rsltlist ;
	}


	/**
	 * Extraction of Pool-VOL number which can manipulate as RSG.
	 *
	 * @param pglist Pool-VOL list
	 *
	 * @return A Pool-VOL list which can manipulate as RSG
	 *
	 */
	@SuppressWarnings("unchecked")
	public <T extends SJmoPgIndex> List<T> extractPg(List<? extends T> pglist){
		List<?> rsltlist = this.extractRsgPg(pglist, getPossibleRsg()) ;
		return (List<T>) rsltlist ;
	}


	/**
	 * Extraction of PORT number which can manipulate as RSG.
	 *
	 * @param portlist PORT object list
	 *
	 * @return A PORT object list which can manipulate as RSG
	 *
	 */
	@SuppressWarnings("unchecked")
	public <T extends SJmoPortIndex> List<T> extractPort(List<? extends T> portlist){
		List<?> rsltlist = this.extractRsgPort(portlist, getPossibleRsg()) ;
		return (List<T>) rsltlist ;
	}


	/**
	 * Extraction of Host Group number which can manipulate as RSG.
	 *
	 * @param hglist Host Group object list
	 *
	 * @return A Host Group object list which can manipulate as RSG
	 *
	 */
	@SuppressWarnings("unchecked")
	public <T extends SJmoHostGroupIndex> List<T> extractHg(List<? extends T> hglist){
		List<?> rsltlist = this.extractRsgHg(hglist, getPossibleRsg()) ;
		return (List<T>) rsltlist ;
	}


	/**
	 * Extraction of LDEV number which cannot manipulate as RSG.
	 *
	 * @param ldevlist LDEV object list
	 *
	 * @return A LDEV object list which cannot manipulate as RSG
	 *
	 */
	@SuppressWarnings("unchecked")
	public <T extends SJmoLdevIndex> List<T> extractImpossibleLdev(List<? extends T> ldevlist){
		// Keeps only LDEVs inside RSGs the role denies. LDEVs in no RSG appear in neither this
		// result nor extractLdev's.
		List<?> rsltlist = this.extractRsgLdev(ldevlist, getImpossibleRsg()) ;
		return (List<T>) rsltlist ;
	}


	/**
	 * Extraction of Pool-VOL number which cannot manipulate as RSG.
	 *
	 * @param pglist Pool-VOL list
	 *
	 * @return A Pool-VOL list which cannot manipulate as RSG
	 *
	 */
	@SuppressWarnings("unchecked")
	public <T extends SJmoPgIndex> List<T> extractImpossiblePg(List<? extends T> pglist){
		List<?> rsltlist = this.extractRsgPg(pglist, getImpossibleRsg()) ;
		return (List<T>) rsltlist ;
	}


	/**
	 * Extraction of PORT number which cannot manipulate as RSG.
	 *
	 * @param portlist PORT object list
	 *
	 * @return A PORT object list which cannot manipulate as RSG
	 *
	 */
	@SuppressWarnings("unchecked")
	public <T extends SJmoPortIndex> List<T> extractImpossiblePort(List<? extends T> portlist){
		List<?> rsltlist = this.extractRsgPort(portlist, getImpossibleRsg()) ;
		return (List<T>) rsltlist ;
	}


	/**
	 * Extraction of Host Group number which cannot manipulate as RSG.
	 *
	 * @param hglist Host Group object list
	 *
	 * @return A Host Group object list which cannot manipulate as RSG
	 *
	 */
	@SuppressWarnings("unchecked")
	public <T extends SJmoHostGroupIndex> List<T> extractImpossibleHg(List<? extends T> hglist){
		List<?> rsltlist = this.extractRsgHg(hglist, getImpossibleRsg()) ;
		return (List<T>) rsltlist ;
	}


	/**
	 * Extraction of RSG which can manipulate.
	 *
	 * @return List<SJmoRSGgetRsg> RSG list which can manipulate
	 */
	public List<SJmoRSGgetRsg> extractRsg(){
		// Returns the cached internal list itself, so changes by the caller affect later extract
		// calls.
		return this.getPossibleRsg() ;
	}


	/**
	 * Permission check for RSG.
	 *
	 * @param rsgid  RSG_ID to be determined
	 *
	 * @return true : permit, false : unallowable
	 *
	 */
	public boolean chkResourceGroup(int rsgid){
		return this.getRolecntnr().checkResourceGroup(rsgid) ;
	}


	/**
	 * Extraction of RSG list accessible from user
	 *
	 *
	 * @return set of RSG_IDs accessible from user
	 *
	 */
	public BitSet getResourceGroupIdSet() {
		boolean[] bList = this.getRolecntnr().getResourceGroup() ;

		// Bit i is set when the role grants resource group id i.
		BitSet lockBit = SJcBitSetUty.booolean2bitset(bList) ;
		return lockBit ;
	}



	public SJmoRSGgetRsg getRsgFromLdev(SJmoLdevIndex ldev){
		return this.srchRsgFromLdev(ldev) ;
	}

	public SJmoRSGgetRsg getRsgFromHg( SJmoHostGroupIndex hg) {
		return this.srchRsgFromHg(hg) ;
	}

	public SJmoRSGgetRsg getRsgFromPg( SJmoPgIndex pg) {
		return this.srchRsgFromPg(pg) ;
	}

	public SJmoRSGgetRsg getRsgFromPort( SJmoPortIndex port) {
		return this.srchRsgFromPort(port) ;
	}



	/**
	 * Search of LDEV number to be belong to.
	 * legal RSG information not exist, null is returned.<br>
	 *
	 * @param ldev LDEV index
	 *
	 * @return RSG, null is returned if LDEV is not present
	 *
	 */
	private SJmoRSGgetRsg srchRsgFromLdev(SJmoLdevIndex ldev){

		SJmoRSGgetRsg rtnRsg = null ;

		if( null != ldev) {
			List<SJmoRSGgetRsg> rsglist = this.getAllrsgs().getRsgs() ;

			for(SJmoRSGgetRsg rsg: rsglist){
				List<SJmoLdevIndex> ldevlist = rsg.getLdevs();
				// RSGs with no LDEVs are skipped, so an LDEV is matched only against groups that
				// list resources.
				if( (null == ldevlist) || (0 == ldevlist.size()) ){
					continue ;
				}
				// Collections.binarySearch needs each RSG's LDEV list sorted in the order the
				// index type's compareTo uses. An unsorted list can miss a member and make this
				// return null or another RSG.
				int index = Collections.binarySearch(ldevlist, ldev) ;
				if( index >= 0 ){
					// The first RSG in getRsgs() order that contains the LDEV wins, so if one LDEV
					// is listed under two RSGs, list order decides the result.
					rtnRsg = rsg ;
					break;
				}
			}
		}

		return rtnRsg;

	}

	/**
	 * Search of Pool-VOL num ber to be belong to.
	 * When the corresponding RSG information does not exist, null is returned.<br>
	 *
	 * @param pg Pool-VOL index
	 *
	 * @return RSG, null is returned if Pool-VOL is not present
	 *
	 */
	private SJmoRSGgetRsg srchRsgFromPg(SJmoPgIndex pg){

		SJmoRSGgetRsg rtnRsg = null ;

		if( null != pg ) {
			List<SJmoRSGgetRsg> rsglist = this.getAllrsgs().getRsgs() ;

			for(SJmoRSGgetRsg rsg: rsglist){
				List<SJmoPgIndex> pglist = rsg.getVdevs() ;
				if( (null == pglist) || (0 == pglist.size()) ){
					continue ;
				}
				// Same sorting rule as the LDEV search: each RSG's getVdevs() list must be sorted
				// for binarySearch to find members.
				int index = Collections.binarySearch(pglist, pg) ;
				if( index >= 0 ){
					rtnRsg = rsg ;
					break;
				}
			}
		}

		return rtnRsg;
	}

	/**
	 * Search of Port number to be belong to.
	 * When the corresponding RSG information does not exist, null is returned.<br>
	 *
	 * @param port PORT index
	 *
	 * @return RSG, null is returned if PORT is not present
	 *
	 */
	private SJmoRSGgetRsg srchRsgFromPort(SJmoPortIndex port){

		SJmoRSGgetRsg rtnRsg = null ;

		if( null != port ) {
			List<SJmoRSGgetRsg> rsglist = this.getAllrsgs().getRsgs() ;

			for(SJmoRSGgetRsg rsg: rsglist){
				List<SJmoPortIndex> portlist = rsg.getPorts();
				if( (null == portlist) || (0 == portlist.size()) ){
					continue ;
				}
				// Same sorting rule: each RSG's port list must be sorted in the ports' natural
				// order.
				int index = Collections.binarySearch(portlist, port) ;
				if( index >= 0 ){
					rtnRsg = rsg ;
					break;
				}
			}
		}

		return rtnRsg;
	}

	/**
	 * Search of Host Group number to be belong to.
	 * When the corresponding RSG information does not exist, null is returned.<br>
	 *
	 * @param hg Host Group index
	 *
	 * @return  corresponding RSG information is returned if HG is present
	 *
	 */
	private SJmoRSGgetRsg srchRsgFromHg(SJmoHostGroupIndex hg){

		SJmoRSGgetRsg rtnRsg = null ;

		if( null != hg ) {
			List<SJmoRSGgetRsg> rsglist = this.getAllrsgs().getRsgs() ;

			for(SJmoRSGgetRsg rsg: rsglist){
				List<SJmoHostGroupIndex> hglist = rsg.getHostGrps() ;
				if( (null == hglist) || (0 == hglist.size()) ){
					continue ;
				}
				// Same sorting rule: each RSG's host group list must be sorted in the host groups'
				// natural order.
				int index = Collections.binarySearch(hglist, hg) ;
				if( index >= 0 ){
					rtnRsg = rsg ;
					break;
				}
			}
		}

		return rtnRsg;

	}


	/**
	 * Extraction of the LDEVs contained in the given RSGs.
	 *
	 * @param ldevlist LDEV object list
	 * @param rsglist RSG list
	 *
	 * @return LDEVs of ldevlist which belong to one of the RSGs
	 *
	 */
	private List<SJmoLdevIndex> extractRsgLdev(List<? extends SJmoLdevIndex> ldevlist, List<SJmoRSGgetRsg> rsglist){

		List<SJmoLdevIndex> rsltlist = new ArrayList<SJmoLdevIndex>() ;


		// A null or empty input, or a null or empty RSG list, yields an empty list, never null.
		if( (null != ldevlist) && ( 0 != ldevlist.size()) ){

			if( (null != rsglist) && (0 != rsglist.size()) ){
				int size = 0 ;
				for(SJmoRSGgetRsg rsgData: rsglist){
					ArrayList<SJmoLdevIndex> list = rsgData.getLdevs();
					if( null != list ) {
						size += list.size() ;
					}
				}

				// Initial capacity sized so size entries stay under HashSet's default 0.75 load
				// factor without rehashing, e.g. size 30 gives (30/3)*4+1 = 41. The division comes
				// first, so size 2 gives only 1 and the set grows on demand.
				HashSet<String> checkSet = new HashSet<String>((size/3)*4 + 1) ;

				// Collect the index keys of the resources in the given RSGs.
				for(SJmoRSGgetRsg rsgData: rsglist){
					ArrayList<SJmoLdevIndex> list = rsgData.getLdevs();
					if( null != list ) {
						for(SJmoLdevIndex index: list){
							checkSet.add(index.getIndexKey()) ;
						}
					}
				}


				// Keeps input order and duplicates. Matching is by getIndexKey() string, not
				// object identity.
				for(SJmoLdevIndex index: ldevlist){
					boolean result = checkSet.contains(index.getIndexKey()) ;
					if( result ){
						rsltlist.add(index) ;
					}
				}
			}
		}

		return rsltlist ;

	}

	/**
	 * Extraction of the Pool-VOLs contained in the given RSGs.
	 *
	 * @param pglist Pool-VOL list
	 * @param rsglist RSG list
	 *
	 * @return Pool-VOLs of pglist which belong to one of the RSGs
	 *
	 */
	private List<SJmoPgIndex> extractRsgPg(List<? extends SJmoPgIndex> pglist, List<SJmoRSGgetRsg> rsglist){

		List<SJmoPgIndex> rsltlist = new ArrayList<SJmoPgIndex>() ;


		if( (null != pglist) && ( 0 != pglist.size()) ){

			if( (null != rsglist) && (0 != rsglist.size()) ){
				int size = 0 ;
				for(SJmoRSGgetRsg rsgData: rsglist){
					ArrayList<SJmoPgIndex> list = rsgData.getVdevs();
					if( null != list ) {
						size += list.size() ;
					}
				}

				HashSet<String> checkSet = new HashSet<String>((size/3)*4 + 1) ;

				// Collect the index keys of the resources in the given RSGs.
				for(SJmoRSGgetRsg rsgData: rsglist){
					ArrayList<SJmoPgIndex> list = rsgData.getVdevs();
					if( null != list ) {
						for(SJmoPgIndex index: list){
							checkSet.add(index.getIndexKey()) ;
						}
					}
				}


				for(SJmoPgIndex index: pglist){
					boolean result = checkSet.contains(index.getIndexKey()) ;
					if( result ){
						rsltlist.add(index) ;
					}
				}
			}
		}

		return rsltlist ;

	}

	/**
	 * Extraction of the Ports contained in the given RSGs.
	 *
	 * @param portlist PORT object list
	 * @param rsglist RSG list
	 *
	 * @return Ports of portlist which belong to one of the RSGs
	 *
	 */
	private List<SJmoPortIndex> extractRsgPort(List<? extends SJmoPortIndex> portlist, List<SJmoRSGgetRsg> rsglist){

		List<SJmoPortIndex> rsltlist = new ArrayList<SJmoPortIndex>() ;


		if( (null != portlist) && ( 0 != portlist.size()) ){

			if( (null != rsglist) && (0 != rsglist.size()) ){
				int size = 0 ;
				for(SJmoRSGgetRsg rsgData: rsglist){
					ArrayList<SJmoPortIndex> list = rsgData.getPorts();
					if( null != list ) {
						size += list.size() ;
					}
				}

				HashSet<String> checkSet = new HashSet<String>((size/3)*4 + 1) ;

				// Collect the index keys of the resources in the given RSGs.
				for(SJmoRSGgetRsg rsgData: rsglist){
					ArrayList<SJmoPortIndex> list = rsgData.getPorts();
					if( null != list ) {
						for(SJmoPortIndex index: list){
							checkSet.add(index.getIndexKey()) ;
						}
					}
				}


				for(SJmoPortIndex index: portlist){
					boolean result = checkSet.contains(index.getIndexKey()) ;
					if( result ){
						rsltlist.add(index) ;
					}
				}
			}
		}

		return rsltlist ;

	}

	/**
	 * Extraction of the Host Groups contained in the given RSGs.
	 *
	 * @param hglist Host Group object list
	 * @param rsglist RSG list
	 *
	 * @return Host Groups of hglist which belong to one of the RSGs
	 *
	 */
	private List<SJmoHostGroupIndex> extractRsgHg(List<? extends SJmoHostGroupIndex> hglist, List<SJmoRSGgetRsg> rsglist){

		List<SJmoHostGroupIndex> rsltlist = new ArrayList<SJmoHostGroupIndex>() ;


		if( (null != hglist) && ( 0 != hglist.size()) ){

			if( (null != rsglist) && (0 != rsglist.size()) ){
				int size = 0 ;
				for(SJmoRSGgetRsg rsgData: rsglist){
					ArrayList<SJmoHostGroupIndex> list = rsgData.getHostGrps();
					if( null != list ) {
						size += list.size() ;
					}
				}

				HashSet<String> checkSet = new HashSet<String>((size/3)*4 + 1) ;

				// Collect the index keys of the resources in the given RSGs.
				for(SJmoRSGgetRsg rsgData: rsglist){
					ArrayList<SJmoHostGroupIndex> list = rsgData.getHostGrps();
					if( null != list ) {
						for(SJmoHostGroupIndex index: list){
							checkSet.add(index.getIndexKey()) ;
						}
					}
				}


				for(SJmoHostGroupIndex index: hglist){
					boolean result = checkSet.contains(index.getIndexKey()) ;
					if( result ){
						rsltlist.add(index) ;
					}
				}
			}
		}

		return rsltlist ;

	}


	/**
	 * Extraction of RSG information.
	 *
	 */
	private void extractAllRsgs(){


		List<SJmoRSGgetRsg> possibleRsg = new ArrayList<SJmoRSGgetRsg>() ;
		List<SJmoRSGgetRsg> impossibleRsg = new ArrayList<SJmoRSGgetRsg>() ;

		// Null allrsgs leaves both lists empty but non-null, so the lazy getters do not retry.
		if( null != this.getAllrsgs() ) {
			List<SJmoRSGgetRsg> rsglist = this.getAllrsgs().getRsgs() ;


			for(SJmoRSGgetRsg rsg: rsglist){

				int rsgid = rsg.getRsgInfo().getRsgId() ;

				// Each RSG goes into exactly one of the two lists, according to the role
				// container's permission for its id.
				if( this.getRolecntnr().checkResourceGroup(rsgid) ){
					possibleRsg.add(rsg) ;
				}else{
					impossibleRsg.add(rsg) ;
				}

			}

		}

		this.setPossibleRsg(possibleRsg) ;
		this.setImpossibleRsg(impossibleRsg) ;


	}

	/**
	 * returns the list of possible RSG.
	 *
	 * @return List<SJmoRSGgetRsg>
	 *
	 */
	private List<SJmoRSGgetRsg> getPossibleRsg() {
		// Built lazily on first use; both lists are filled by the same call and then reused for
		// the life of this object.
		if( null == this.possibleRsg ) { 
			this.extractAllRsgs() ;
		}
		return possibleRsg;
	}

	/**
	 * set the list of possible RSG.
	 *
	 * @param possibleRsg the list of possible RSG
	 *
	 */
	private void setPossibleRsg(List<SJmoRSGgetRsg> possibleRsg) {
		this.possibleRsg = possibleRsg;
	}

	/**
	 * returns the list of impossible RSG.
	 *
	 * @return List<SJmoRSGgetRsg>
	 *
	 */
	private List<SJmoRSGgetRsg> getImpossibleRsg() {
		// Same lazy fill as getPossibleRsg; whichever getter runs first populates both lists.
		if( null == this.impossibleRsg ) {
			this.extractAllRsgs() ;
		}
		return impossibleRsg;
	}

	/**
	 * set the list of impossible RSG.
	 *
	 * @param impossibleRsg the list of impossible RSG
	 *
	 */
	private void setImpossibleRsg(List<SJmoRSGgetRsg> impossibleRsg) {
		this.impossibleRsg = impossibleRsg;
	}

	/**
	 * returns all RSGs.
	 *
	 * @return SJmoRSGgetAllRsgs
	 *
	 */
	private SJmoRSGgetAllRsgs getAllrsgs() {
		return allrsgs;
	}

	/**
	 * set all RSGs.
	 *
	 * @param allrsgs all RSGs.
	 *
	 */
	private void setAllrsgs(SJmoRSGgetAllRsgs allrsgs) {
		this.allrsgs = allrsgs;
	}

	/**
	 * returns the object container of roles.
	 *
	 * @return rolecntnr SJcRoleResourceContainer
	 *
	 */
	private SJcRoleResourceContainer getRolecntnr() {
		return rolecntnr;
	}

	/**
	 * set the object container of role.
	 *
	 * @param rolecntnr the object container of role.
	 *
	 */
	private void setRolecntnr(SJcRoleResourceContainer rolecntnr) {
		this.rolecntnr = rolecntnr;
	}

	/**
	 * returns the controller of user operation.
	 *
	 * @return SJctrUserController
	 *
	 */
	private SJctrUserController getUsrctrl() {
		return usrctrl;
	}

	/**
	 * set the controller of user operation.
	 *
	 * @param usrctrl The controller of user operation.
	 *
	 */
	private void setUsrctrl(SJctrUserController usrctrl) {
		this.usrctrl = usrctrl;
	}

	/**
	 * get System RSG.
	 */
	private SJmoRSGgetRsg getSysRsg() {
		SJmoRSGgetRsg ret = null;

		SJmoRSGgetAllRsgs allRsgs = getAllrsgs();
		if (allRsgs.isBHfbInstall()) {
			// get all RSG.
			ArrayList<SJmoRSGgetRsg> allRsgInfoList = getAllrsgs().getRsgs();
			for (SJmoRSGgetRsg rsgInfo : allRsgInfoList) {
				// Only the first RSG that isSysRsg accepts is kept; any later ones are ignored.
				if (SJctrRsgUtility.isSysRsg(rsgInfo.getRsgInfo())) {
					/**
					 *  System RSG.
					 */
					ret = rsgInfo;
					break;
				}
			}
		}

		return ret;
	}

	/**
	 * check Pool-VOL in SysRsg.
	 *
	 * @param checkPgIndex check Pool-VOL.
	 * @return true = include SysRsg.
	 */
	public boolean isSelRscPgInSysRsg(SJmoPgIndex checkPgIndex) {
		boolean ret = false;

		// A null index is logged and raised as error 107001 rather than answered false.
		if (null == checkPgIndex) {
			SJctrLogUty.error("SJctrResourceGroupUtility", "isSelRscPgInSysRsg", "checkPgIndex is null.");
			throw SJctrRsgUtility.makeException(107001);
		}

		if (null != systemRsgInfo) {
			List<SJmoPgIndex> sysRsgPgList = systemRsgInfo.getVdevs();

			// Needs systemRsgInfo.getVdevs() sorted and non-null. Unlike srchRsgFromPg, there is
			// no null or empty guard on this list here.
			int index = Collections.binarySearch(sysRsgPgList, checkPgIndex);
			if (index >= 0) {
				ret = true;
			}

		}

		return ret;
	}

	/**
	 * Extract Pool-VOL(s) information belongs to System RSG.
	 *
	 * @param checkPgList
	 * @return extracted Pool-VOL(s).
	 */
	public List<SJmoPgIndex> extractPgInSysRsg(List<? extends SJmoPgIndex> checkPgList) {
		List<SJmoPgIndex> retList = new ArrayList<SJmoPgIndex>();

		// A null list gives an empty result, not an exception. The single-item isSelRsc* checks
		// instead throw on null input.
		if (null == checkPgList) {
			return retList;
		}

		if (null != systemRsgInfo) {
			List<SJmoPgIndex> sysRsgPgList = systemRsgInfo.getVdevs();
			for (SJmoPgIndex pgIndex : checkPgList) {
				// Membership here uses compareTo via binarySearch, while extractRsgPg matches by
				// getIndexKey() strings. The two stay consistent only while ordering and index key
				// agree.
				int index = Collections.binarySearch(sysRsgPgList, pgIndex);
				if (index >= 0) {
					retList.add(pgIndex);
				}
			}

		}

		return retList;
	}

	/**
	 * Extracts Pgs who does not belong to system RSG
	 * @param checkPgList
	 * @return Extracted Pg list
	 */
	public List<SJmoPgIndex> extractPgExceptSysRsg(List<? extends SJmoPgIndex> checkPgList) {
		List<SJmoPgIndex> retList = new ArrayList<SJmoPgIndex>();

		if (null == checkPgList) {
			return retList;
		}

		if (null != systemRsgInfo) {
			List<SJmoPgIndex> sysRsgPgList = systemRsgInfo.getVdevs();
			for (SJmoPgIndex pgIndex : checkPgList) {
				// check system RSG.
				int index = Collections.binarySearch(sysRsgPgList, pgIndex);
				// A negative binarySearch result means absent, and only absent Pool-VOLs are kept.
				if (index < 0) {
					// not found.
					retList.add(pgIndex);
				}
			}
		} else {
			// With no system RSG, nothing is excluded and every input Pool-VOL is returned.
			retList.addAll(checkPgList);
		}
		return retList;
	}
	
	/**
	 * check ldev in SysRsg.
	 *
	 * @param checkLdevIndex check ldev.
	 * @return true = include SysRsg.
	 */
	public boolean isSelRscLdevInSysRsg(SJmoLdevIndex checkLdevIndex) {
		boolean ret = false;

		if (null == checkLdevIndex) {
			SJctrLogUty.error("SJctrResourceGroupUtility", "isSelRscLdevInSysRsg", "checkLdevIndex is null.");
			throw SJctrRsgUtility.makeException(107001);
		}

		if (null != systemRsgInfo) {
			List<SJmoLdevIndex> sysRsgLdevList = systemRsgInfo.getLdevs();

			// Requires the system RSG's LDEV list sorted and non-null.
			int index = Collections.binarySearch(sysRsgLdevList, checkLdevIndex);
			if (index >= 0) {
				ret = true;
			}

		}

		return ret;
	}

	/**
	 * Extract Ldev(s) information belongs to System RSG.
	 *
	 * @param checkLdevList
	 * @return extracted Ldev(s).
	 */
	public List<SJmoLdevIndex> extractLdevInSysRsg(List<? extends SJmoLdevIndex> checkLdevList) {
		List<SJmoLdevIndex> retList = new ArrayList<SJmoLdevIndex>();

		if (null == checkLdevList) {
			return retList;
		}

		if (null != systemRsgInfo) {
			List<SJmoLdevIndex> sysRsgLdevList = systemRsgInfo.getLdevs();
			for (SJmoLdevIndex ldevIndex : checkLdevList) {
				int index = Collections.binarySearch(sysRsgLdevList, ldevIndex);
				if (index >= 0) {
					retList.add(ldevIndex);
				}
			}

		}

		return retList;
	}

	/**
	 * Extracts ldev(s) who does not belong to system RSG
	 * @param checkLdevList
	 * @return Extracted Ldev list
	 */

	public List<SJmoLdevIndex> extractLdevExceptSysRsg(List<? extends SJmoLdevIndex> checkLdevList) {
		List<SJmoLdevIndex> retList = new ArrayList<SJmoLdevIndex>();

		if (null == checkLdevList) {
			return retList;
		}

		if (null != systemRsgInfo) {
			List<SJmoLdevIndex> sysRsgLdevList = systemRsgInfo.getLdevs();
			for (SJmoLdevIndex ldevIndex : checkLdevList) {
				// check system RSG.
				int index = Collections.binarySearch(sysRsgLdevList, ldevIndex);
				if (index < 0) {
					// not found.
					retList.add(ldevIndex);
				}
			}
		} else {
			// With no system RSG, every input LDEV is returned unchanged.
			retList.addAll(checkLdevList);
		}
		return retList;
	}

	/**
	 * check port in SysRsg.
	 *
	 * @param checkPortIndex check port index.
	 * @return false = not include SysRsg.
	 */
	public boolean isSelRscPortInSysRsg(SJmoPortIndex checkPortIndex) {
		boolean ret = false;

		if (null == checkPortIndex) {
			SJctrLogUty.error("SJctrResourceGroupUtility", "isSelRscPortInSysRsg", "checkPortIndex is null.");
			throw SJctrRsgUtility.makeException(107001);
		}

		if (null != systemRsgInfo) {
			List<SJmoPortIndex> sysRsgPortList = systemRsgInfo.getPorts();

			// Requires the system RSG's port list sorted and non-null.
			int index = Collections.binarySearch(sysRsgPortList, checkPortIndex);
			if (index >= 0) {
				ret = true;
			}

		}

		return ret;
	}

	/**
	 * Extract ports(s) information belongs to System RSG.
	 *
	 * @param checkPortList
	 * @return extracted port(s).
	 */
	public List<SJmoPortIndex> extractPortInSysRsg(List<? extends SJmoPortIndex> checkPortList) {
		List<SJmoPortIndex> retList = new ArrayList<SJmoPortIndex>();

		if (null == checkPortList) {
			return retList;
		}

		if (null != systemRsgInfo) {
			List<SJmoPortIndex> sysRsgPortList = systemRsgInfo.getPorts();
			for (SJmoPortIndex portIndex : checkPortList) {
				int index = Collections.binarySearch(sysRsgPortList, portIndex);
				if (index >= 0) {
					retList.add(portIndex);
				}
			}

		}

		return retList;
	}

	/**
	 * Extracts ports who does not belong to system RSG
	 * @param checkPortList
	 * @return Extracted port list
	 */
	public List<SJmoPortIndex> extractPortExceptSysRsg(List<? extends SJmoPortIndex> checkPortList) {
		List<SJmoPortIndex> retList = new ArrayList<SJmoPortIndex>();

		if (null == checkPortList) {
			return retList;
		}

		if (null != systemRsgInfo) {
			List<SJmoPortIndex> sysRsgPortList = systemRsgInfo.getPorts();
			for (SJmoPortIndex portIndex : checkPortList) {
				// check system RSG.
				int index = Collections.binarySearch(sysRsgPortList, portIndex);
				if (index < 0) {
					// not found.
					retList.add(portIndex);
				}
			}
		} else {
			// With no system RSG, every input port is returned unchanged.
			retList.addAll(checkPortList);
		}
		return retList;
	}	
	
	/**
	 * check HG in SysRsg.
	 *
	 * @param checkHgIndex check HG.
	 * @return false = not include SysRsg.
	 */
	public boolean isSelRscHgInSysRsg(SJmoHostGroupIndex checkHgIndex) {
		boolean ret = false;

		if (null == checkHgIndex) {
			SJctrLogUty.error("SJctrResourceGroupUtility", "isSelRscHgInSysRsg", "checkHgIndex is null.");
			throw SJctrRsgUtility.makeException(107001);
		}

		if (null != systemRsgInfo) {
			List<SJmoHostGroupIndex> sysRsgHgList = systemRsgInfo.getHostGrps();

			// Requires the system RSG's host group list sorted and non-null.
			int index = Collections.binarySearch(sysRsgHgList, checkHgIndex);
			if (index >= 0) {
				ret = true;
			}

		}

		return ret;
	}

	/**
	 * Extract host grp(s) information belongs to System RSG.
	 *
	 * @param checkHgList
	 * @return extracted host grp(s).
	 */
	public List<SJmoHostGroupIndex> extractHgInSysRsg(List<? extends SJmoHostGroupIndex> checkHgList) {
		List<SJmoHostGroupIndex> retList = new ArrayList<SJmoHostGroupIndex>();

		if (null == checkHgList) {
			return retList;
		}

		if (null != systemRsgInfo) {
			List<SJmoHostGroupIndex> sysRsgHgList = systemRsgInfo.getHostGrps();
			for (SJmoHostGroupIndex hgIndex : checkHgList) {
				int index = Collections.binarySearch(sysRsgHgList, hgIndex);
				if (index >= 0) {
					retList.add(hgIndex);
				}
			}

		}

		return retList;
	}

	/**
	 * Extracts HGs who does not belong to system RSG
	 * @param checkHgList
	 * @return Extracted HG list
	 */
	public List<SJmoHostGroupIndex> extractHgExceptSysRsg(List<? extends SJmoHostGroupIndex> checkHgList) {
		List<SJmoHostGroupIndex> retList = new ArrayList<SJmoHostGroupIndex>();

		if (null == checkHgList) {
			return retList;
		}

		if (null != systemRsgInfo) {
			List<SJmoHostGroupIndex> sysRsgHgList = systemRsgInfo.getHostGrps();
			for (SJmoHostGroupIndex hgIndex : checkHgList) {
				// check system RSG.
				int index = Collections.binarySearch(sysRsgHgList, hgIndex);
				if (index < 0) {
					// not found.
					retList.add(hgIndex);
				}
			}
		} else {
			// With no system RSG, every input host group is returned unchanged.
			retList.addAll(checkHgList);
		}
		return retList;
	}
}
