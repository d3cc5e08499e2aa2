/*
 * Builds an item loader whose type follows the kind fixed at construction. Kind 1 keeps a
 * SizedStore built with 20 and creates a StoreItemLoader; kind 0 keeps an IdentifierClient built
 * with 26 and creates an IdentifierItemLoader with 1.
 */
package unnamed;

public final class DecoderFactory implements TaskProvider {
    public final int kind;
    public final Object source;

    public DecoderFactory(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.source = new SizedStore(20);
                return;
            default:
                this.source = new IdentifierClient(26);
                return;
        }
    }

    @Override // unnamed.TaskProvider
    public ItemLoader create(LoaderRegistry registry) {
        int i = this.kind;
        Object obj = this.source;
        return i != 0 ? new StoreItemLoader((SizedStore) obj) : new IdentifierItemLoader((IdentifierClient) obj, 1);
    }
}
