package tls.trust

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

import okhttp3.internal.platform.Platform

/** Prepares raw certificates to be stored and evaluated in a certificate chain. */
abstract class CertificateCleaner {
    /**
     * A chain that cannot be cleaned for hostname may be reported with SSLPeerUnverifiedException.
     */
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {
        fun fromTrustManager(trustManager: X509TrustManager): CertificateCleaner {
            // The running OkHttp Platform chooses the implementation for this trust manager.
            return Platform.get().buildCertificateChainCleaner(trustManager)
        }

        /** A [CertificateCleaner] for a known set of trusted CA certificates. */
        fun fromCertificates(vararg caCerts: X509Certificate): CertificateCleaner {
            // Issuers come only from caCerts, and no trust manager is consulted.
            return MapCertificateCleaner(
                TrustedIssuerMap(
                    *caCerts
                )
            )
        }
    }
}
