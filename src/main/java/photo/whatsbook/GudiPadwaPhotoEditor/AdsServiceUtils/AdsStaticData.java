/*
 * Holds string constants for ad requests: a script name, parameter keys, the grid and list
 * view-mode codes, and a form-encoded content-type value.
 */
package photo.whatsbook.GudiPadwaPhotoEditor.AdsServiceUtils;

public class AdsStaticData {

	public static final String GETAD_URL = "getad.php";	
			
	// Constant keys
	public static final String KEY_VIEWASLIST = "2",
							   KEY_VIEWASGRID = "1",
							   KEY_FROMPACKAGENAME = "frompackagename",
							   KEY_CLICKEDPACKAGENAME = "clickedpackagename",
							   KEY_PACKAGENAME = "packagename",
							   KEY_ADTYPE = "adtype";
	
	
	public static final String STR_ADDHEADER = "application/x-www-form-urlencoded; charset=UTF-8";
}
