/*
 * Holds account-management constants: type and flag codes kept as strings with matching int forms,
 * the symbol characters allowed per kind of name, name length limits and object count limits.
 */
package lanvivan.sn2.com.utility.account;

public interface SJcAccountConst {
	public static final String AUTHPTN_LOCAL				= "1";
	public static final String AUTHPTN_EXTERNAL				= "2";
	/**
	 * Each INT_ constant is parsed from its string twin, so changing the string changes the int
	 * too; for example AUTHPTN_EXTERNAL "2" gives 2.
	 */
	public static final int INT_AUTHPTN_LOCAL				= Integer.valueOf(AUTHPTN_LOCAL).intValue();
	public static final int INT_AUTHPTN_EXTERNAL			= Integer.valueOf(AUTHPTN_EXTERNAL).intValue();

	public static final String USERENABLE_OFF				= "0";
	public static final String USERENABLE_ON				= "1";
	public static final int INT_USERENABLE_OFF				= Integer.valueOf(USERENABLE_OFF).intValue();
	public static final int INT_USERENABLE_ON				= Integer.valueOf(USERENABLE_ON).intValue();

	public static final String USERTYPE_BUILDIN				= "0";
	public static final String USERTYPE_USER				= "1";
	public static final int INT_USERTYPE_BUILDIN			= Integer.valueOf(USERTYPE_BUILDIN).intValue();
	public static final int INT_USERTYPE_USER				= Integer.valueOf(USERTYPE_USER).intValue();

	/**
	 * Three group types exist, but the group reader in SJcAccountFileGroupInfo maps a built-in
	 * group to GRPTYPE_BUILDIN and any other group to GRPTYPE_USER.
	 */
	public static final String GRPTYPE_SUPER				= "0";
	public static final String GRPTYPE_BUILDIN				= "1";
	public static final String GRPTYPE_USER					= "2";
	public static final int INT_GRPTYPE_SUPER				= Integer.valueOf(GRPTYPE_SUPER).intValue();
	public static final int INT_GRPTYPE_BUILDIN				= Integer.valueOf(GRPTYPE_BUILDIN).intValue();
	public static final int INT_GRPTYPE_USER				= Integer.valueOf(GRPTYPE_USER).intValue();

	public static final String ROLETYPE_BUILDIN				= "0";
	public static final String ROLETYPE_USER				= "1";
	public static final int INT_ROLETYPE_BUILDIN			= Integer.valueOf(ROLETYPE_BUILDIN).intValue();
	public static final int INT_ROLETYPE_USER				= Integer.valueOf(ROLETYPE_USER).intValue();

	public static final String RSRCTYPE_BUILDIN			= "0";
	public static final String RSRCTYPE_USER				= "1";
	public static final int INT_RSRCTYPE_BUILDIN			= Integer.valueOf(RSRCTYPE_BUILDIN).intValue();
	public static final int INT_RSRCTYPE_USER				= Integer.valueOf(RSRCTYPE_USER).intValue();

	/**
	 * The group and role sets are identical and both include a space; the password set holds all
	 * 32 printable ASCII punctuation marks.
	 */
	public static final String SYMBOL_USERNAME				= "!#$%&'*+-./=?@^_`{|}~";
	public static final String SYMBOL_PASSWORD				= "!\"#$%&\'()*+,-./:;<=>?@[\\]^_`{|}~";
	public static final String SYMBOL_GROUPNAME				= "!#$%&'()+-.=@[]^_`{}~ ";
	public static final String SYMBOL_ROLENAME				= "!#$%&'()+-.=@[]^_`{}~ ";

	/**
	 * MINLEN_PASSWORD is the only lower bound; user name and password share a maximum of 256, and
	 * group and role names a maximum of 64.
	 */
	public static final int MAXLEN_USERNAME					= 256;
	public static final int MINLEN_PASSWORD					= 6;
	public static final int MAXLEN_PASSWORD					= 256;
	public static final int MAXLEN_GROUPNAME				= 64;
	public static final int MAXLEN_ROLENAME					= 64;

	public static final int MAXLEN_GROUPSIZE				= 8;
	public static final int MAXLEN_ROLESIZE					= 32;
	/**
	 * MAXLEN_RESOURCEGPID also sizes the resource group bitmaps built and read in
	 * SJcAccountFileGroupInfo, which copies back only bit indexes 0 to 1023.
	 */
	public static final int MAXLEN_RESOURCEGPID				= 1024;

	public static final int MAX_USER						= 20;
	public static final int MAX_GROUP						= 32;
	public static final int MAX_ROLE						= 32;
}
