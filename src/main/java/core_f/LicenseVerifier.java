/*
 * Verifies a signed JWT license with a shared secret and turns its "license" claim into a License.
 * The File overload reads the text and delegates to the String overload. That overload parses the
 * token, passes the token's ID to the subclass's checkId, and only then extracts the claim. Each
 * call overwrites the token and claim JSON kept in fields.
 */
package core_f;

import com.miterio.cglicense.exception.CGLicenseException;
import com.miterio.cglicense.exception.verify.CGLicenseExpiredException;
import com.miterio.cglicense.exception.verify.CGLicenseVerifyException;
import com.google.gson.Gson;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.Jwts;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LicenseVerifier {
    private Jws<Claims> jws;
    private String licenseJson;

    /**
     * Subclasses reject an unacceptable token ID by throwing; it runs only after parsing has
     * passed the signature and expiry checks.
     */
    public abstract void checkId(String id) throws CGLicenseVerifyException;

    public License verify(String secret, File path) throws CGLicenseException {
        StringBuilder licenseStr = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(path)));
            Throwable readError = null;

            try {
                String line;
                try {
                    while((line = br.readLine()) != null) {
                        // Every line, the last one included, gets a trailing newline, so the text
                        // passed on always ends in "\n".
                        licenseStr.append(line).append("\n");
                    }
                } catch (Throwable t) {
                    readError = t;
                    throw t;
                }
            } finally {
                // Closes the reader whether or not reading failed; a close error during a failed
                // read is attached as suppressed, so the read error is the one rethrown.
                if (br != null) {
                    if (readError != null) {
                        try {
                            br.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                    } else {
                        br.close();
                    }
                }

            }
        } catch (IOException e) {
            throw new CGLicenseVerifyException("read license file fail: " + e.getMessage());
        }

        return this.verify(secret, licenseStr.toString());
    }

    public License verify(String secret, String licenseStr) throws CGLicenseException {
        try {
            this.jws = Jwts.parser().setSigningKey(secret).build().parseClaimsJws(licenseStr);
            Claims claims = (Claims)this.jws.getBody();
            String id = claims.getId();
            this.checkId(id);
        } catch (ExpiredJwtException e) {
            // Copies the "at <date>T<time>" part of the library's expiry message into the new
            // message; without a match, a generic message is used.
            Matcher matcher = Pattern.compile("at [0-9-]*T[0-9:]*[0-9]{2}").matcher(e.getMessage());
            if (matcher.find()) {
                throw new CGLicenseExpiredException("The license is expire " + matcher.group(0));
            }

            throw new CGLicenseExpiredException("License expired.");
        }

        // The claim is re-serialized to JSON with Gson so that License can parse it; a missing
        // claim or an empty string is rejected.
        Object license = this.jws.getBody().get("license");
        if (license != null && !"".equals(license)) {
            this.licenseJson = (new Gson()).toJson(license);
            return new License(this.licenseJson);
        } else {
            throw new CGLicenseException("License not contain license content");
        }
    }
}
