/*
 * Keeps a keyed map of objects in memory and persists it as one file in the account directory.
 * read() replaces the map with the file's contents, and write() saves the whole map back.
 * setObject, getObject and removeObject edit the map in between.
 */
package lanvivan.sn2.com.utility.account;

import java.util.HashMap;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.utility.SJcFileUty;

public class SJcAccountFileManage {
	private String m_szDirectory					= null;
	private String m_szFilename						= null;
	private HashMap<String,Object> m_mpData			= new HashMap<String,Object>();
	/**
	 * readDirectory is public and mutable but is copied at construction, so changing it affects
	 * only objects built afterwards.
	 */
	public static String readDirectory = SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_ACCOUNT;

	public SJcAccountFileManage( String szFilename ) {
		m_szDirectory = readDirectory;
		m_szFilename = szFilename;
	}

	public void read() throws Exception {
		m_mpData = (HashMap<String,Object>)SJcFileUty.loadFile2Class( m_szDirectory, m_szFilename );
	}

	public void write() throws Exception {
		SJcFileUty.saveClass2File( m_szDirectory, m_szFilename, m_mpData );
	}

	public void removeObject( String szID ) {
		m_mpData.remove( szID );
	}

	public void setObject( String szID, Object clsData ) {
		m_mpData.put( szID, clsData );
	}

	public Object getObject( String szID ) {
		return m_mpData.get( szID );
	}

	public void setMap( HashMap<String,Object> mpData ) {
		m_mpData = mpData;
	}

	public HashMap<String,Object> getMap() {
		return m_mpData;
	}
}
