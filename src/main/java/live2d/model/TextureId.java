/*
 * Value key for a texture: two TextureIds are equal only when modelHash, id and useMipmaps all
 * match, and hashCode combines the same three fields, so equal keys always hash alike.
 */
package live2d.model;

import a2.Strings;

public final class TextureId {
    public final boolean useMipmaps;
    public final String id;
    public final int modelHash;

    public TextureId(String id, int modelHash, boolean useMipmaps) {
        this.modelHash = modelHash;
        this.id = id;
        this.useMipmaps = useMipmaps;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextureId) {
                TextureId other = (TextureId) obj;
                if (this.modelHash == other.modelHash && this.id.equals(other.id) && this.useMipmaps == other.useMipmaps) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as (modelHash * 31 + id.hashCode()) * 31 + hash(useMipmaps); for example,
        // modelHash 1, id "a" (hash 97) and false (hash 1237) give (31 + 97) * 31 + 1237 = 5205.
        return Boolean.hashCode(this.useMipmaps) + ((this.id.hashCode() + (Integer.hashCode(this.modelHash) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextureId(modelHash=");
        sb.append(this.modelHash);
        sb.append(", id=");
        sb.append((Object) this.id);
        sb.append(", useMipmaps=");
        return Strings.finishWith(sb, this.useMipmaps, ")");
    }
}
