// Stand-in for BenioApi's slot selector: the slots that a paginated menu fills with its dynamic content.
package ru.abstractcoder.benioapi.gui.template.session.content.slot;

public class CachedDynamicContentSlotSelector {

    private final int[] slots;

    public CachedDynamicContentSlotSelector(int[] slots) {
        this.slots = slots.clone();
    }

    public int[] getSlots() {
        return slots.clone();
    }
}
