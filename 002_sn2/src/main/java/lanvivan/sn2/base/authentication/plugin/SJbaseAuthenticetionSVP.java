/*
 * Authenticates one fixed maintenance login from a fixed-layout credential file rather than from a
 * stored password: the caller's password must equal the session ID field in that file.
 * authentication reads the name, password, session ID and client address as UTF-8 chars, skips 16
 * chars of counters, and reads the role field. It then reopens the file with RandomAccessFile to
 * read the 128-byte resource group bitmap at byte 2432. Only on a match does it decrypt the
 * hex-encoded name and password and store them, with the two flag maps, in instance fields that
 * the getters return afterwards. Until then the stored fields stay null or false.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.util.HashMap;

import lanvivan.sn2.base.authentication.SJbaseAuthConst;
import lanvivan.sn2.base.authentication.inf.SJbaseAuthenticationModulePluginInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcAccountChkUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.com.utility.SJcStringUty;

/**
 * <h3>認証モジュール(SVP)用</h3>
 */
public class SJbaseAuthenticetionSVP implements SJbaseAuthenticationModulePluginInterface{

	private final String LOG_FUNCTION = "SJbaseAuthenticetionSVP";

	
	private final String LOG_TITLE = this.getClass().getSimpleName();
	
	/**
	 * Only this exact, case-sensitive user name is accepted; any other name returns 7 before the
	 * credential file is opened.
	 */
	private final String NAME_SVPLOGIN = "DKCMaintenance";
	

	/**
	 * Static, so one log message buffer is shared by all instances; each log call is preceded by
	 * its own assignment.
	 */
	private static String szMsg;
	
	private String m_szUserName = null;
	
	private String m_SessionID = null;
	
	private String m_RDPAddr = null;
	
	private String[] m_szGroupName = null;

	private String m_szPassword =null;
	
	/**
	 * 160 role flags decoded from the role field; set only by a successful authentication call.
	 */
	private boolean[] m_AuthMap = null;
	
	/**
	 * 1024 resource group flags, one per bit of the 128-byte bitmap; set only on success.
	 */
	private boolean[] m_ResourceGroupMap = null;
	
	/**
	 * True only when all 1024 resource group bits are set.
	 */
	private boolean m_isAllRSG = false;
	
	/**
	 * Field widths of the credential record; the text fields are read through charToStr, which
	 * stops at the first NUL, so a value may be shorter than its width.
	 */
	private final int SUCCESS_DATA_SIZE_USERNAME		= 1025;
	private final int SUCCESS_DATA_SIZE_PASSWORD		= 1025;
	private final int SUCCESS_DATA_SIZE_GSID			= 65;
	private final int SUCCESS_DATA_SIZE_CLIENT_IP		= 257;
	private final int SUCCESS_DATA_SIZE_CONNECT_ID		= 4;
	private final int SUCCESS_DATA_SIZE_CONNECT			= 4;
	private final int SUCCESS_DATA_SIZE_RDP_CONNECT_CNT	= 4;
	private final int SUCCESS_DATA_SIZE_DUMMY1			= 4;
	private final int SUCCESS_DATA_SIZE_AUTHMAP			= 41;
	private final int SUCCESS_DATA_SIZE_DUMMY2			= 3;
	private final int SUCCESS_DATA_SIZE_RSGMAP			= 128;
	
	/**
	 * Each start offset is the sum of the widths before it: password 1025, session ID 2050, client
	 * address 2115, connect ID 2372, role field 2388, resource group bitmap 2432.
	 */
	private final int SUCCESS_DATA_OFS_USERNAME			= 0;
	private final int SUCCESS_DATA_OFS_PASSWORD			= SUCCESS_DATA_SIZE_USERNAME;
	private final int SUCCESS_DATA_OFS_GSID				= SUCCESS_DATA_SIZE_USERNAME + SUCCESS_DATA_SIZE_PASSWORD;
	private final int SUCCESS_DATA_OFS_CLIENT_IP		= SUCCESS_DATA_SIZE_USERNAME + SUCCESS_DATA_SIZE_PASSWORD + SUCCESS_DATA_SIZE_GSID;
	private final int SUCCESS_DATA_OFS_CONNECT_ID		= SUCCESS_DATA_SIZE_USERNAME + SUCCESS_DATA_SIZE_PASSWORD + SUCCESS_DATA_SIZE_GSID
														+ SUCCESS_DATA_SIZE_CLIENT_IP;
	private final int SUCCESS_DATA_OFS_CONNECT			= SUCCESS_DATA_SIZE_USERNAME + SUCCESS_DATA_SIZE_PASSWORD + SUCCESS_DATA_SIZE_GSID
														+ SUCCESS_DATA_SIZE_CLIENT_IP + SUCCESS_DATA_SIZE_CONNECT_ID;
	private final int SUCCESS_DATA_OFS_RDP_CONNECT_CNT	= SUCCESS_DATA_SIZE_USERNAME + SUCCESS_DATA_SIZE_PASSWORD + SUCCESS_DATA_SIZE_GSID
														+ SUCCESS_DATA_SIZE_CLIENT_IP + SUCCESS_DATA_SIZE_CONNECT_ID + SUCCESS_DATA_SIZE_CONNECT;
	private final int SUCCESS_DATA_OFS_DUMMY1			= SUCCESS_DATA_SIZE_USERNAME + SUCCESS_DATA_SIZE_PASSWORD + SUCCESS_DATA_SIZE_GSID
														+ SUCCESS_DATA_SIZE_CLIENT_IP + SUCCESS_DATA_SIZE_CONNECT_ID + SUCCESS_DATA_SIZE_CONNECT
														+ SUCCESS_DATA_SIZE_RDP_CONNECT_CNT;
	private final int SUCCESS_DATA_OFS_AUTHMAP			= SUCCESS_DATA_SIZE_USERNAME + SUCCESS_DATA_SIZE_PASSWORD + SUCCESS_DATA_SIZE_GSID
														+ SUCCESS_DATA_SIZE_CLIENT_IP + SUCCESS_DATA_SIZE_CONNECT_ID + SUCCESS_DATA_SIZE_CONNECT
														+ SUCCESS_DATA_SIZE_RDP_CONNECT_CNT + SUCCESS_DATA_SIZE_DUMMY1;
	private final int SUCCESS_DATA_OFS_DUMMY2			= SUCCESS_DATA_SIZE_USERNAME + SUCCESS_DATA_SIZE_PASSWORD + SUCCESS_DATA_SIZE_GSID
														+ SUCCESS_DATA_SIZE_CLIENT_IP + SUCCESS_DATA_SIZE_CONNECT_ID + SUCCESS_DATA_SIZE_CONNECT
														+ SUCCESS_DATA_SIZE_RDP_CONNECT_CNT + SUCCESS_DATA_SIZE_DUMMY1 + SUCCESS_DATA_SIZE_AUTHMAP;
	private final int SUCCESS_DATA_OFS_RSGMAP			= SUCCESS_DATA_SIZE_USERNAME + SUCCESS_DATA_SIZE_PASSWORD + SUCCESS_DATA_SIZE_GSID
														+ SUCCESS_DATA_SIZE_CLIENT_IP + SUCCESS_DATA_SIZE_CONNECT_ID + SUCCESS_DATA_SIZE_CONNECT
														+ SUCCESS_DATA_SIZE_RDP_CONNECT_CNT + SUCCESS_DATA_SIZE_DUMMY1 + SUCCESS_DATA_SIZE_AUTHMAP
														+ SUCCESS_DATA_SIZE_DUMMY2;
	
	
	@Override
	public int authentication(String szUserName, String szPassword) {
		String LOG_SUBTITLE = "authentication";

		// Default result 6 (not authenticated); the paths below set 7 for a wrong user name, 0 on
		// success and 11 on unexpected errors.
		int iRet = 6;

		try {

			szMsg = "<" + szUserName + ">Start.";
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);

			// A null user name throws NullPointerException here, which the generic catch turns
			// into 11.
			if (!szUserName.equals(NAME_SVPLOGIN)) {

				iRet = 7;

				szMsg = "unMacth Pattern.";
				SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);

				return iRet;
			}

			// If the credential file is missing, the FileNotFoundException catch returns 6 and
			// logs only a warning.
			File file = new File(SJbaseAuthConst.FILE_SVPCRED);
			
			FileInputStream is = new FileInputStream(file);
			InputStreamReader in = new InputStreamReader(is, "UTF-8");

			char[] name = new char[SUCCESS_DATA_SIZE_USERNAME];	// UserName
			char[] pass = new char[SUCCESS_DATA_SIZE_PASSWORD];	// Pass
			char[] gsid = new char[SUCCESS_DATA_SIZE_GSID];		// Global Session ID
			char[] addr = new char[SUCCESS_DATA_SIZE_CLIENT_IP];		// Address
			
			// Fields are read in file order, so these four reads must stay in this sequence; -1
			// means end of stream, and the SJcException it raises is turned into 11 by the generic
			// catch.
			if (in.read(name) == -1) {
				szMsg = "Read Error.";
				SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
				throw new SJcException();
			}
			if (in.read(pass) == -1) {
				szMsg = "Read Error.";
				SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
				throw new SJcException();
			}
			if (in.read(gsid) == -1) {
				szMsg = "Read Error.";
				SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
				throw new SJcException();
			}
			if (in.read(addr) == -1) {
				szMsg = "Read Error.";
				SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
				throw new SJcException();
			}
			
			// Skips 2388 - 2372 = 16 units between the client address and the role field: connect
			// ID, connect, RDP connect count and the first padding, 4 each.
			int skipSize = SUCCESS_DATA_OFS_AUTHMAP - SUCCESS_DATA_OFS_CONNECT_ID;
			long read_size = in.skip(skipSize);
			if (read_size != skipSize) {
				szMsg = "Read Error.";
				SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
				throw new SJcException();
			}
			
			char[] auth = new char[SUCCESS_DATA_SIZE_AUTHMAP];	// Role
			if (in.read(auth) == -1) {
				szMsg = "Read Error.";
				SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
				throw new SJcException();
			}
			String szAuth = charToStr(auth);
			szMsg = "szAuth:<" + szAuth + ">";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
			
			// Each of the 160 entries is whatever SJcAccountChkUty.checkBit reports for index i of
			// the role text.
			boolean[] AuthMap = new boolean[160];
			for (int i = 0; i < 160; i++) {
				if (SJcAccountChkUty.checkBit(szAuth, i)) {
					AuthMap[i] = true;
				} else {
					AuthMap[i] = false;
				}
			}
			
			// The reader is closed and the file reopened with RandomAccessFile, so the bitmap is
			// read by absolute byte offset instead of through the char decoder.
			in.close();
			
			RandomAccessFile raf = new RandomAccessFile(file, "r");
			
			byte[] rsg = new byte[SUCCESS_DATA_SIZE_RSGMAP];	// Resource Group
			// Moves to byte 2432 and reads the 128-byte resource group bitmap, 1024 bits in all.
			raf.seek(SUCCESS_DATA_OFS_RSGMAP);
			if (raf.read(rsg) == -1) {
				szMsg = "Read Error.";
				SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
				throw new SJcException();
			}
			szMsg = "rsg:<" + SJcStringUty.byteToHexString(rsg) + ">";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
			
			boolean[] ResourceGroupMap = new boolean[1024];
			boolean isAllRSG = true;
			for (int i = 0; i < 0x0400; i++) {
				int targetByte = 0;
				// On a little-endian host the bitmap is read as 32-bit words with their bytes
				// reversed: i=0 maps to byte 3, i=8 to byte 2 and i=32 to byte 7. On a big-endian
				// host i maps straight to byte i/8.
				if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
					targetByte = (i / 32 * 4) - ((i / 8) % 4) + 3;
				} else {
					targetByte = i / 8;
				}
				// Within a byte the highest bit comes first: i%8 = 0 tests 0x80 and i%8 = 7 tests
				// 0x01.
				int targetBit = 0x80 >>> (i % 8);
				if ((rsg[targetByte] & targetBit) != 0) {
					ResourceGroupMap[i] = true;
				} else {
					ResourceGroupMap[i] = false;
					// Any cleared bit makes isAllRSG false, so it stays true only if all 1024 bits
					// are set.
					isAllRSG = false;
				}
			}
			
			raf.close();
			
			String encname = charToStr(name);
			String szgsid = charToStr(gsid);
			String szAddr = charToStr(addr);
			String encpass = charToStr(pass);
			
			szMsg = "encname:<" + encname + ">";
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
			szMsg = "szAddr:<" + szAddr + ">";
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
			szMsg = "AuthMap:<" + boolToStr(AuthMap) + ">";
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
			szMsg = "ResourceGroupMap:<" + boolToStr(ResourceGroupMap) + ">";
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
			szMsg = "isAllRSG:<" + isAllRSG + ">";
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
			
			// The supplied password must equal the session ID field, and a null password throws
			// here, giving 11. Instance fields change only on this branch, so a failed call leaves
			// earlier results in place.
			if (szPassword.equals(szgsid)) {
				
				iRet = 0;
				
				// Name and password are stored in the file as hex text, so they are turned into
				// bytes and decrypted before being kept.
				byte[] bname = StrToByte(encname);
				String szname = SJcSecureUty.decryptString(bname);
				m_szUserName = szname;
				
				m_SessionID = szgsid;
				
				m_RDPAddr = szAddr;
				
				byte[] bpass = StrToByte(encpass);
				String szpass = SJcSecureUty.decryptString(bpass);
				m_szPassword = szpass;
				
				m_AuthMap = AuthMap;
				
				m_ResourceGroupMap = ResourceGroupMap;
				
				m_isAllRSG = isAllRSG;

			} else {

				iRet = 6;

				szMsg = "not matching GlobalSessionID.";
				SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
			}
		}
		catch (FileNotFoundException e)	{
		
			iRet = 6;

			szMsg = "<" + szUserName + ">not Found SVP auth Data.";
			SJcLogUty.getLogger().warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		} catch (Exception e) {

			iRet = 11;

			szMsg = "<" + szUserName + ">";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
		} finally {

			szMsg = "<" + szUserName + ">End. - status:" + iRet;
			SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
		return iRet;
	}

	@Override
	public String getUserName() {
		return m_szUserName;
	}

	@Override
	public String[] getGroupID() {
		return m_szGroupName;
	}

	@Override
	public String getSessionID() {
		return m_SessionID;
	}

	@Override
	public String getAuthSystemName(String szSystem) {
		// Returns the given system name unchanged.
		return ( szSystem );
	}

	@Override
	public HashMap<String,Object> getAuthObject() {
		// Builds a new map on each call with one entry, RDPIPAddr, which holds the client address
		// from the last successful authentication, or null before one.
		HashMap<String,Object> hmap = new HashMap<String, Object>();
		hmap.put("RDPIPAddr", m_RDPAddr);
		return hmap;
	}

	/*
	 * Converts a NUL-terminated char array into a String.
	 */
	private static String charToStr(char[] data) {
		// Stops at the first NUL char, and with no NUL the whole array is used; for example
		// {'a','b',0,'c'} gives "ab".
		StringBuffer sb = new StringBuffer();
		int cnt = data.length;
		for (int i=0; i< cnt; i++) {
			if (data[i] != 0x00) {
				sb.append(data[i]);
			} else {
				break;
			}
		}
		return sb.toString();
	}

	
	/**
	 * Renders the flags as a 0/1 string with index 0 first; for example {true,false,true} gives
	 * "101".
	 */
	private static String boolToStr(boolean[] data) {
		StringBuffer sb = new StringBuffer();
		for (int i=0; i< data.length; i++) {
			if (data[i]) {
				sb.append("1");
			} else {
				sb.append("0");
			}
		}
		return sb.toString();
	}
	

	
	/**
	 * Decodes hex text two chars per byte, so "0aff" gives {0x0a, (byte)0xff}. An odd trailing
	 * char is dropped, and a non-hex pair throws NumberFormatException, which authentication
	 * reports as 11.
	 */
	private static byte[] StrToByte(String data) {
		byte[] bytes = new byte[data.length()/2];
		for (int i=0; i<bytes.length; i++) {
			bytes[i] = (byte)Integer.parseInt(data.substring(i*2, (i+1)*2), 16);
		}
		return bytes;
	}
	
	@Override
	public String[] getRoleID() {
		// No role IDs are supplied; roles are available only through getRoleMap.
		return null;
	}

	@Override
	public boolean[] getResourceGrpMap() {
		return m_ResourceGroupMap;
	}

	@Override
	public boolean isAllRSG() {
		return m_isAllRSG;
	}

	@Override
	public boolean[] getRoleMap() {
		return m_AuthMap;
	}

	@Override
	public String getPassword() {
		return m_szPassword;
	}
}
