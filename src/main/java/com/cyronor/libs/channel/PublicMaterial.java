/*
 * Value pair of a key id and a base64 SPKI public key, built by loadPublicMaterial. toMap turns it
 * into the map returned over the channel, adding the installation id. Equality and hashing cover
 * both fields.
 */
package com.cyronor.libs.channel;

import com.cyronor.libs.core.EventField;
import com.cyronor.libs.collections.MapUtils;
import com.cyronor.libs.text.StringHelper;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PublicMaterial {
    public final String keyId;
    public final String publicKeySpki;

    public PublicMaterial(String keyId, String publicKeySpki) {
        Intrinsics.checkNotNullParameter(keyId, "keyId");
        this.keyId = keyId;
        this.publicKeySpki = publicKeySpki;
    }

    /**
     * Produces three entries: installationId, keyId and publicKeySpki. A null installationId fails
     * the Kotlin null check.
     */
    public final Map toMap(String installationId) {
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        return MapUtils.mapOf(new EventField[]{new EventField("installationId", installationId), new EventField("keyId", this.keyId), new EventField("publicKeySpki", this.publicKeySpki)});
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicMaterial)) {
            return false;
        }
        PublicMaterial publicMaterial = (PublicMaterial) obj;
        return Intrinsics.areEqual(this.keyId, publicMaterial.keyId) && Intrinsics.areEqual(this.publicKeySpki, publicMaterial.publicKeySpki);
    }

    public final int hashCode() {
        // The result is 31 times the key id hash plus the SPKI hash. It uses the same two fields
        // as equals, so equal values hash alike.
        return this.publicKeySpki.hashCode() + (this.keyId.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PublicMaterial(keyId=");
        sb.append(this.keyId);
        sb.append(", publicKeySpki=");
        return StringHelper.appendTail(sb, this.publicKeySpki, ")");
    }
}
