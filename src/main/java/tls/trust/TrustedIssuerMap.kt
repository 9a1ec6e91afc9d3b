package tls.trust

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * A [IssuerLookup] that stores trusted certificates in a [Map] of principal to certificates for
 * convenient and efficient retrieval when processing its chain.
 */
class TrustedIssuerMap(vararg caCerts: X509Certificate) : IssuerLookup {
    /**
     * Each subject maps to a set, since several CAs may share one name; equal certificates
     * collapse into one entry.
     */
    private val issuersByPrincipal = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        for (certificate in caCerts) {
            val subject = certificate.subjectX500Principal
            issuersByPrincipal.getOrPut(subject, { mutableSetOf() }).add(certificate)
        }
    }

    override fun lookupIssuer(cert: X509Certificate): X509Certificate? {
        // If there are multiple matches for this principal then try them all.
        val candidates = issuersByPrincipal[cert.issuerX500Principal] ?: return null
        // The first candidate whose key verifies cert's signature wins, and any exception just
        // skips that candidate. Null if none verify.
        return candidates.firstOrNull {
            try {
                cert.verify(it.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equality is by content, so the same certificates added in any order compare equal.
        return other === this || other is TrustedIssuerMap && other.issuersByPrincipal == this.issuersByPrincipal
    }

    override fun hashCode(): Int {
        return issuersByPrincipal.hashCode()
    }

}
