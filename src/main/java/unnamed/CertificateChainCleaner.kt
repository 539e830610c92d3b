/*
 * Finds the trusted CA certificate that signed a given certificate. CA certificates are indexed by
 * subject name. clean takes the candidates whose subject matches the certificate's issuer and
 * returns the first whose public key verifies its signature, or null if none does.
 */
package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class CertificateChainCleaner(vararg caCerts: X509Certificate) : TrustRootLookup {
    @JvmField
    val trustedIssuers = linkedMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        for (cert in caCerts) {
            trustedIssuers.getOrPut(cert.subjectX500Principal, { mutableSetOf() }).add(cert)
        }
    }

    override fun clean(certificate: X509Certificate): X509Certificate? {
        val issuerX500Principal = certificate.issuerX500Principal
        val trustedIssuers = this.trustedIssuers[issuerX500Principal] ?: return null
        for (trustedIssuer in trustedIssuers) {
            // A failed verification just moves on to the next candidate with the same subject.
            try {
                certificate.verify(trustedIssuer.publicKey)
                return trustedIssuer
            } catch (_: Exception) {
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        return other === this ||
                other is CertificateChainCleaner &&
                other.trustedIssuers == this.trustedIssuers
    }

    override fun hashCode(): Int {
        return trustedIssuers.hashCode()
    }
}
