/*
 * Builds an expandable list of contact preferences with three groups. Each group is titled with a
 * random nine-digit number followed by "- Celular" and holds the children "Promociones" and
 * "Informativos". Parallel lists indexed by group position hold the state: a Boolean per child, a
 * per-group index list whose size is compared with the child count, a BooleanHolder for the group
 * checkbox, and a LabeledToggle whose selected flag switches the group between its checkbox and
 * its icon. Child and group checkbox clicks set loading on the LoadingListener, change these lists
 * and may notify the GroupToggleListener. They then call notifyDataSetChanged, so getGroupView and
 * getChildView redraw from the lists. setSelectionListener must run before the checkboxes are
 * used, since the click handlers call the listener directly.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.GroupToggleListener;
import app.callbacks.LoadingListener;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.BooleanHolder;
import com.quadevio.miclaro.view.util.LabeledToggle;

import java.util.ArrayList;
import java.util.Random;

public class ContactPreferenceExpandableAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * One list of child labels per group; its size is the group count, which is three after
     * construction.
     */
    private ArrayList childLabels = new ArrayList();
    /**
     * These strings become every group's child labels, not group titles.
     */
    String[] groupTitles = { "Promociones", "Informativos" };
    /**
     * One LabeledToggle per group: its label is the group title, and isSelected chooses checkbox
     * or icon in getGroupView.
     */
    ArrayList phoneItems = new ArrayList();
    /**
     * Per group, a list whose entries are never read in this class, only its size and emptiness;
     * click handlers grow and shrink it to derive the group's look.
     */
    ArrayList checkedIndexes = new ArrayList();
    /**
     * Per group, one Boolean per child holding that child's checked state.
     */
    ArrayList checkedStates = new ArrayList();
    private ArrayList pendingItems = new ArrayList();
    /**
     * Per group, a BooleanHolder whose getEnabled value is the group checkbox's checked state.
     */
    ArrayList groupCheckStates = new ArrayList();

    public LoadingListener uiCallback;
    GroupToggleListener selectionListener;

    public ContactPreferenceExpandableAdapter(Context act, LoadingListener callback){
        this.context = act;
        this.uiCallback = callback;
        for (int i = 0; i < 3; i++){
            Random rnd = new Random();
            // phoneNumber falls in 900000000..999999999, always nine digits starting with 9. For example,
            // nextInt returning 23 gives phoneNumber = 900000023 and the label "900000023 - Celular".
            int phoneNumber = rnd.nextInt(100000000) + 900000000;
            phoneItems.add( new LabeledToggle( String.format("%s %s", String.valueOf(phoneNumber), "- Celular"), true ));
        }
        // Each group gets its own copy of the labels, so changing one group's list leaves the
        // others unchanged.
        for (int i = 0; i < phoneItems.size(); i++){
            ArrayList copy = new ArrayList();
            for (int j = 0; j < groupTitles.length; j++){
                copy.add(groupTitles[j]);
            }
            childLabels.add( i, copy );
        }

        // Must run after childLabels is filled, because it sizes every state list from it.
        initCheckStates(false);
    }

    /**
     * For each group, adds a BooleanHolder with the default, one default Boolean per child and the
     * indexes 0..n-1. With two children and false, a group gets [false, false] and [0, 1].
     */
    private void initCheckStates(boolean defaultState){
        for ( int j = 0; j < childLabels.size(); j ++ ){
            groupCheckStates.add( j, new BooleanHolder(defaultState) );
            ArrayList subStates = new ArrayList();
            ArrayList subList = new ArrayList();
            for ( int child = 0; child < ((ArrayList)childLabels.get(j)).size(); child ++ ){
                subStates.add(child, defaultState);
                subList.add(child, child);
            }
            checkedStates.add(j, subStates);
            checkedIndexes.add(j, subList);
        }
    }

    public void setSelectionListener(GroupToggleListener listener){
        this.selectionListener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((ArrayList)childLabels.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Shared by both row kinds: child rows fill only childCheckBox, group rows fill the other four
     * fields.
     */
    class ListItemHolder {
        public CheckBox childCheckBox;
        public TextView groupTitleView;
        public CheckBox groupCheckBox;
        public View groupDivider;
        public ImageView groupIconView;
    }

    /**
     * Holds the holder of the group row bound last; the group click handlers do not read it.
     */
    private ListItemHolder holder;

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ListItemHolder child;
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_child, null);
            child = new ListItemHolder();
            child.childCheckBox = convertView.findViewById(R.id.child_checkbox);
            convertView.setTag(child);
        } else {
            child = (ListItemHolder)convertView.getTag();
        }

        child.childCheckBox.setText((String)((ArrayList)childLabels.get(groupPosition)).get(childPosition));

        // When checkedStates has no entry for this group, an all-false list is built and appended
        // and the checkbox is left as it was. Otherwise the stored state is restored.
        if ( checkedStates.size() <= groupPosition ){
            ArrayList newStates = new ArrayList();
            ArrayList newChildIndexes = new ArrayList();
            for ( int i = 0; i < ((ArrayList)childLabels.get(groupPosition)).size(); i ++ ){
                if ( newStates.size() > childPosition ){
                    newStates.add( childPosition, false );
                    newChildIndexes.add( childPosition, i );
                } else {
                    newStates.add( false );
                }
            }
            if ( checkedStates.size() > groupPosition ){
                checkedStates.add(groupPosition, newStates);
                checkedIndexes.add(groupPosition, newChildIndexes);
            } else {
                checkedStates.add(newStates);
            }
            // The new index list is appended here, so it lands at the end of checkedIndexes, not
            // at groupPosition.
            checkedIndexes.add(newChildIndexes);
        } else {
            try {
                // Any exception, such as an index out of range, is swallowed and leaves the
                // checkbox showing its previous state.
                child.childCheckBox.setChecked((boolean) ((ArrayList) checkedStates.get(groupPosition)).get(childPosition));
            } catch (Exception E){};
        }

        child.childCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                uiCallback.setLoading(true);

                // The stored state is removed here and put back negated at the end, so the stored
                // value flips on each click, whatever isChecked reports.
                boolean currentChildState = (boolean)((ArrayList)checkedStates.get(groupPosition)).get(childPosition);
                ((ArrayList)checkedStates.get(groupPosition)).remove(childPosition);

                boolean childState = child.childCheckBox.isChecked();
                if (!childState) {
                    //Drop one entry when a field gets unchecked
                    try {
                        if (!((ArrayList)checkedIndexes.get(groupPosition)).isEmpty()){
                            ((ArrayList)checkedIndexes.get(groupPosition)).remove(0);
                        }
                    } catch (Exception e) { }
                } else {
                    //Add an entry for the checked field
                    if ( ((ArrayList)checkedIndexes.get(groupPosition)).size()
                            < ((ArrayList)getChildLists(ContactPreferenceExpandableAdapter.this).get(groupPosition)).size() ){
                        ((ArrayList)checkedIndexes.get(groupPosition)).add(1);
                    } else {
                        ((ArrayList)checkedIndexes.get(groupPosition)).remove(0);
                    }
                }

                // A full index list selects the group toggle and checks the group checkbox.
                if ( ((ArrayList)checkedIndexes.get(groupPosition)).size()
                        == ((ArrayList)getChildLists(ContactPreferenceExpandableAdapter.this).get(groupPosition)).size() ){

                    //Check field if all fields are checked
                    ((LabeledToggle) phoneItems.get(groupPosition)).setSelected(true);
                    ((BooleanHolder)groupCheckStates.get(groupPosition)).setEnabled(true);

                } else if ( ((ArrayList)checkedIndexes.get(groupPosition)).isEmpty() ){

                    //No field left checked: uncheck the group
                    ((BooleanHolder)groupCheckStates.get(groupPosition)).setEnabled(false);
                    ((LabeledToggle)phoneItems.get(groupPosition)).setSelected(true);
                    ((ArrayList)checkedIndexes.get(groupPosition)).clear();
                    selectionListener.onGroupToggled(groupPosition, true );

                } else {
                    ((LabeledToggle)phoneItems.get(groupPosition)).setSelected(false);
                }

                ((ArrayList)checkedStates.get(groupPosition)).add(childPosition, !currentChildState);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((ArrayList)childLabels.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's list of child labels, not its LabeledToggle.
        return childLabels.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return childLabels.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_group, null);
            holder = new ListItemHolder();
            holder.groupCheckBox = convertView.findViewById(R.id.group_checkbox);
            holder.groupDivider = convertView.findViewById(R.id.group_divider);
            holder.groupTitleView = convertView.findViewById(R.id.group_title_view);
            holder.groupIconView = convertView.findViewById(R.id.group_icon_view);
            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }

        //setting group title
        holder.groupTitleView.setText(((LabeledToggle)phoneItems.get(groupPosition)).getLabel());

        // Only the first group hides its divider.
        if ( groupPosition == 0 ){
            holder.groupDivider.setVisibility(View.GONE);
        } else {
            holder.groupDivider.setVisibility(View.VISIBLE);
        }

        if (((LabeledToggle)phoneItems.get(groupPosition)).isSelected()) {
            holder.groupCheckBox.setVisibility(View.VISIBLE);
            holder.groupIconView.setVisibility(View.GONE);
        } else {
            holder.groupCheckBox.setVisibility(View.GONE);
            holder.groupIconView.setVisibility(View.VISIBLE);
        }

        if ( groupCheckStates.size() <= groupPosition ){
            // A missing entry is appended as unchecked; an existing one sets the checkbox.
            groupCheckStates.add(groupPosition, new BooleanHolder(false));
        } else {
            holder.groupCheckBox.setChecked(((BooleanHolder)groupCheckStates.get(groupPosition)).getEnabled() );
        }

        holder.groupCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                uiCallback.setLoading(true);

                // Collapsed groups always report false. Expanded groups report true only while
                // their index list is non-empty, and otherwise report nothing.
                if ( !isExpanded ){
                    selectionListener.onGroupToggled(groupPosition, false );
                } else {
                    if ( !((ArrayList)checkedIndexes.get(groupPosition)).isEmpty() )
                        selectionListener.onGroupToggled(groupPosition, true);
                }

                // The holder is replaced rather than changed, so the new state sits at the same
                // position.
                boolean groupState = ((BooleanHolder)groupCheckStates.get(groupPosition)).getEnabled();
                groupCheckStates.remove(groupPosition);
                groupCheckStates.add(groupPosition, new BooleanHolder(!groupState));

                //Update check state and prepare fields indexes for next changes
                for ( int j = 0; j < ((ArrayList)getChildLists(ContactPreferenceExpandableAdapter.this).get(groupPosition)).size(); j ++ ){
                    ((ArrayList)checkedStates.get(groupPosition)).remove(j);
                    ((ArrayList)checkedStates.get(groupPosition)).add(j, !groupState);
                    if ( ((ArrayList)checkedIndexes.get(groupPosition)).size()
                            < ((ArrayList)getChildLists(ContactPreferenceExpandableAdapter.this).get(groupPosition)).size() ) {
                        ((ArrayList) checkedIndexes.get(groupPosition)).add(j);
                    }
                }

                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Returns the live childLabels list, not a copy; the click handlers use it to get each group's
     * child count.
     */
    static ArrayList getChildLists(ContactPreferenceExpandableAdapter adapter) {
        return adapter.childLabels;
    }
}
