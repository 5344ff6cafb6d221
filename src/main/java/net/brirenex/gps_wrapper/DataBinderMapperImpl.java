/*
 * Turns layout resource ids into binding objects for data binding. A static table maps each
 * R.layout id to a small local case number. getDataBinder switches on that number, checks that the
 * root view's tag has the expected "layout/<name>_0" form, and builds the matching binding. For
 * most layouts it collects the views with AbstractBaseBinding.mapBindings into a position-indexed
 * array, casts the entries it needs, passes them to the binding constructor, sets every dirty bit,
 * clears the tags it used and calls invalidateAll. getLayoutId maps a tag back to a layout id by
 * reflection, and convertBrIdToString turns a small BR index into a property name.
 */
package net.brirenex.gps_wrapper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AbstractAppBarBinding;
import app.binding.AbstractBaseBinding;
import app.binding.ActivityMainBindingImpl;
import app.binding.BossSettingsBinding;
import app.binding.CityPickerBinding;
import app.binding.ChipItemBindingImpl;
import app.binding.AppBarMainBindingImpl;
import app.binding.CoordinatesInputBinding;
import app.binding.DialogBindingImpl;
import app.binding.FragmentBinding;
import app.binding.GenderBindingImpl;
import app.binding.GruntImageBindingImpl;
import app.binding.GruntItemBindingImpl;
import app.binding.GruntLeaderSettingsBinding;
import app.binding.ItemBossBinding;
import app.binding.ItemRowBinding;
import app.binding.JoystickItemBindingImpl;
import app.binding.LinksBinding;
import app.binding.ListPanelBindingImpl;
import app.binding.LocationItemBinding;
import app.binding.PlaceholderBindingImpl;
import app.binding.PokemonFragmentBinding;
import app.binding.SearchBindingImpl;
import app.binding.SearchResultItemBinding;
import app.binding.TagChipBinding;
import app.binding.TextItemBindingImpl;

/**
 * Each layout in the lookup table below gets its own case in getDataBinder, and each binding class
 * is told which views to expect by the slot count and id map passed to mapBindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers run from 1 to 24 with no gaps or repeats. Zero is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "layout not in
   * the table". A new layout needs a new unique number, a put in the static block and a matching
   * switch case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_APPBARMAIN = 2;

  private static final int LAYOUT_CONTENTMAIN = 3;

  private static final int LAYOUT_DIALOGADDFILTER = 4;

  private static final int LAYOUT_DIALOGNEWVERSIONAPP = 5;

  private static final int LAYOUT_DIALOGSELECTBOSS = 6;

  private static final int LAYOUT_DIALOGSELECTLOCATION = 7;

  private static final int LAYOUT_FRAGMENTABOUT = 8;

  private static final int LAYOUT_FRAGMENTGPX = 9;

  private static final int LAYOUT_FRAGMENTHOME = 10;

  private static final int LAYOUT_FRAGMENTMAXBATTLE = 11;

  private static final int LAYOUT_FRAGMENTPOKEMON = 12;

  private static final int LAYOUT_FRAGMENTSETTING = 13;

  private static final int LAYOUT_ITEMBOSS = 14;

  private static final int LAYOUT_ITEMBOSSSELECTED = 15;

  private static final int LAYOUT_ITEMCITYSELECT = 16;

  private static final int LAYOUT_ITEMGPSJOYSTICK = 17;

  private static final int LAYOUT_ITEMGPSJOYSTICKDROPDOWN = 18;

  private static final int LAYOUT_ITEMGRUNT = 19;

  private static final int LAYOUT_ITEMGRUNTFILTER = 20;

  private static final int LAYOUT_ITEMLOCATION = 21;

  private static final int LAYOUT_ITEMLOCATIONSELECT = 22;

  private static final int LAYOUT_ITEMMAXBOSS = 23;

  private static final int LAYOUT_ITEMMAXBOSSSELECTED = 24;

  /**
   * Maps R.layout ids to the local case numbers above. The initial capacity of 24 equals the
   * number of puts in the static block, so filling it needs no growth. The field is public and
   * mutable, so any put from outside this class changes what getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // The puts can run in any order, because SparseIntArray keeps its keys sorted itself. A layout
    // left out here makes both getDataBinder overloads return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_filter, LAYOUT_DIALOGADDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_version_app, LAYOUT_DIALOGNEWVERSIONAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_boss, LAYOUT_DIALOGSELECTBOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_location, LAYOUT_DIALOGSELECTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gpx, LAYOUT_FRAGMENTGPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_max_battle, LAYOUT_FRAGMENTMAXBATTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pokemon, LAYOUT_FRAGMENTPOKEMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_boss, LAYOUT_ITEMBOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_boss_selected, LAYOUT_ITEMBOSSSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_select, LAYOUT_ITEMCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gps_joystick, LAYOUT_ITEMGPSJOYSTICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gps_joystick_dropdown, LAYOUT_ITEMGPSJOYSTICKDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grunt, LAYOUT_ITEMGRUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grunt_filter, LAYOUT_ITEMGRUNTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_select, LAYOUT_ITEMLOCATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_max_boss, LAYOUT_ITEMMAXBOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_max_boss_selected, LAYOUT_ITEMMAXBOSSSELECTED);
  }

  /**
   * Lists the other mappers to consult alongside this one; here that is just the data binding
   * library's base adapter mapper.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. It returns null when layoutId is not in the
   * lookup table. It throws when the root has no tag, or when the tag does not equal the string
   * expected for that layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_boss looks up to 14 (LAYOUT_ITEMBOSS), while an id absent from
    // the table looks up to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any value of 1 or more is a known layout; 0 skips the whole switch and falls through to the
    // final null.
    if(localizedLayoutId > 0) {
      // The root's plain tag identifies which layout variant was inflated, so it has to be present
      // before any case can check it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag with "layout/<name>_0", build the
      // binding on a match, and otherwise throw IllegalArgumentException naming the layout and the
      // tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // Five slots cover the root DrawerLayout at index 0, the included app bar at 1 and
            // three further views at 2 to 4. This is the only case that passes an includeLayouts
            // table, which lets slot 1 hold a binding instead of a plain view.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 5, ActivityMainBindingImpl.includeLayouts, ActivityMainBindingImpl.idToViewMap);
            // Slot 1 is cast to the app bar's binding type rather than to a View, because the
            // include table put a binding there.
            AbstractAppBarBinding appBarMain = (AbstractAppBarBinding) bindings[1];
            DrawerLayout drawerLayout = (DrawerLayout) bindings[0];
            NavigationView navigationView = (NavigationView) bindings[2];
            MaterialButton button4 = (MaterialButton) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            ActivityMainBindingImpl binding = new ActivityMainBindingImpl(null, view, appBarMain, drawerLayout, navigationView, button4, textView3);
            // Setting the flags to -1L turns on all 64 bits, so the first invalidateAll and rebind
            // treats every bound property as changed.
            binding.dirtyFlags = -1L;
            // Link the included app bar binding back to its containing binding
            ViewDataBinding includedBinding = binding.appBarMain;
            // Registers the app bar binding as contained in this one. The null check keeps
            // setContainedBinding from being called when the include produced no binding.
            if (includedBinding != null) {
              binding.setContainedBinding(includedBinding);
            }
            // Clears the layout tag from the DrawerLayout field, the view cast from slot 0.
            binding.drawerLayout.setTag(null);
            // Stores the binding on the root view under the R.id.dataBinding key, so the binding
            // can later be found from the view itself. This case sets the key directly instead of
            // calling setRootTag.
            view.setTag(R.id.dataBinding, binding);
            // Called after the dirty flags are set, so the invalidation covers every property.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            // The app bar binding is built from the root view alone; this case makes no
            // mapBindings call and does not touch the dirty flags.
            return new AppBarMainBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            // One slot with no id map, so only the root ConstraintLayout at index 0 is collected.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 1, null, null);
            PlaceholderBindingImpl binding = new PlaceholderBindingImpl(null, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The root ConstraintLayout's tag has just been cleared, and setRootTag is what now
            // attaches the binding to the root view.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDFILTER: {
          if ("layout/dialog_add_filter_0".equals(tag)) {
            // Five slots: root at 0, a text view at 1, a RecyclerView at 2 and two buttons at 3
            // and 4. The id map used is the one from ListPanelBindingImpl.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 5, null, ListPanelBindingImpl.idToViewMap);
            MaterialButton button4 = (MaterialButton) bindings[4];
            MaterialButton button3 = (MaterialButton) bindings[3];
            AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
            // The constructor takes button4 before button3, so the argument order follows the
            // binding class's parameters, not the slot indices.
            ListPanelBindingImpl binding = new ListPanelBindingImpl(null, view, button4, button3, textView1, recyclerView2);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_add_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWVERSIONAPP: {
          if ("layout/dialog_new_version_app_0".equals(tag)) {
            // Same five-slot shape as dialog_add_filter, with DialogBindingImpl's id map; slots 1
            // and 2 are both text views here.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 5, null, DialogBindingImpl.idToViewMap);
            MaterialButton button4 = (MaterialButton) bindings[4];
            MaterialButton button3 = (MaterialButton) bindings[3];
            AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
            AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
            // Only textView1 of the two text views is passed to the constructor.
            DialogBindingImpl binding = new DialogBindingImpl(null, view, button4, button3, textView1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_new_version_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTBOSS: {
          if ("layout/dialog_select_boss_0".equals(tag)) {
            // Seven slots, root through index 6. The search field is a TextInputEditText (slot 3)
            // inside a TextInputLayout (slot 2), with the results RecyclerView at 4 and buttons at
            // 5 and 6.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 7, null, SearchBindingImpl.idToViewMap);
            MaterialButton button6 = (MaterialButton) bindings[6];
            MaterialButton button5 = (MaterialButton) bindings[5];
            AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
            TextInputLayout inputLayout2 = (TextInputLayout) bindings[2];
            RecyclerView recyclerView4 = (RecyclerView) bindings[4];
            TextInputEditText editText3 = (TextInputEditText) bindings[3];
            // Takes the higher-indexed button first, then the RecyclerView before the edit text.
            SearchBindingImpl binding = new SearchBindingImpl(null, view, button6, button5, recyclerView4, editText3);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_select_boss is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLOCATION: {
          if ("layout/dialog_select_location_0".equals(tag)) {
            // Same seven-slot shape as dialog_select_boss. The view map comes from
            // CityPickerBinding's sViewsWithIds field rather than an idToViewMap field.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 7, null, CityPickerBinding.sViewsWithIds);
            MaterialButton button6 = (MaterialButton) bindings[6];
            MaterialButton button5 = (MaterialButton) bindings[5];
            AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
            TextInputLayout inputLayout2 = (TextInputLayout) bindings[2];
            RecyclerView recyclerView4 = (RecyclerView) bindings[4];
            TextInputEditText editText3 = (TextInputEditText) bindings[3];
            // CityPickerBinding takes the same argument order as SearchBindingImpl: button6,
            // button5, recyclerView4, editText3.
            CityPickerBinding binding = new CityPickerBinding(null, view, button6, button5, recyclerView4, editText3);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_select_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            // Thirteen slots, indices 0 to 12. The root is a LinearLayoutCompat, not a
            // ConstraintLayout, and three inner ConstraintLayouts sit at slots 1, 5 and 9.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 13, null, LinksBinding.sViewsWithIds);
            AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
            AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
            AppCompatTextView textView12 = (AppCompatTextView) bindings[12];
            AppCompatTextView textView11 = (AppCompatTextView) bindings[11];
            AppCompatImageView imageView6 = (AppCompatImageView) bindings[6];
            AppCompatImageView imageView10 = (AppCompatImageView) bindings[10];
            AppCompatImageView imageView2 = (AppCompatImageView) bindings[2];
            ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
            ConstraintLayout layout9 = (ConstraintLayout) bindings[9];
            ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
            AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
            AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
            // The constructor receives eight of the views collected above, in its own parameter
            // order.
            LinksBinding binding = new LinksBinding(null, view, textView8, textView12, layout5, layout9, layout1, textView4);
            binding.dirtyFlags = -1L;
            ((LinearLayoutCompat) bindings[0]).setTag(null);
            // The root LinearLayoutCompat's tag was cleared just before, and setRootTag then
            // attaches the binding to the root view.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGPX: {
          if ("layout/fragment_gpx_0".equals(tag)) {
            // Five slots: two buttons at 1 and 2, a checkbox at 3 and an edit text at 4, under a
            // ConstraintLayout root.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 5, null, CoordinatesInputBinding.sViewsWithIds);
            MaterialButton button2 = (MaterialButton) bindings[2];
            MaterialButton button1 = (MaterialButton) bindings[1];
            AppCompatCheckBox checkBox3 = (AppCompatCheckBox) bindings[3];
            AppCompatEditText editText4 = (AppCompatEditText) bindings[4];
            // Arguments go button2, button1, checkBox3, editText4, with the higher button index
            // first.
            CoordinatesInputBinding binding = new CoordinatesInputBinding(null, view, button2, button1, checkBox3, editText4);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_gpx is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // The largest layout, with 24 slots (indices 0 to 23), uses
            // GruntLeaderSettingsBinding's view map. Every cast index below must stay under 24 or
            // the array read throws.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 24, null, GruntLeaderSettingsBinding.sViewsWithIds);
            MaterialButton button12 = (MaterialButton) bindings[12];
            MaterialButton button18 = (MaterialButton) bindings[18];
            MaterialButton button9 = (MaterialButton) bindings[9];
            MaterialButton button10 = (MaterialButton) bindings[10];
            MaterialButton button13 = (MaterialButton) bindings[13];
            MaterialButton button19 = (MaterialButton) bindings[19];
            MaterialButton button2 = (MaterialButton) bindings[2];
            MaterialButton button1 = (MaterialButton) bindings[1];
            AppCompatCheckBox checkBox3 = (AppCompatCheckBox) bindings[3];
            RecyclerView recyclerView11 = (RecyclerView) bindings[11];
            MaterialAutoCompleteTextView autoCompleteText7 = (MaterialAutoCompleteTextView) bindings[7];
            TextInputLayout inputLayout6 = (TextInputLayout) bindings[6];
            AppCompatTextView textView14 = (AppCompatTextView) bindings[14];
            AppCompatTextView textView15 = (AppCompatTextView) bindings[15];
            AppCompatTextView textView20 = (AppCompatTextView) bindings[20];
            AppCompatTextView textView21 = (AppCompatTextView) bindings[21];
            AppCompatTextView textView16 = (AppCompatTextView) bindings[16];
            TextInputEditText editText5 = (TextInputEditText) bindings[5];
            TextInputLayout inputLayout4 = (TextInputLayout) bindings[4];
            RecyclerView recyclerView17 = (RecyclerView) bindings[17];
            RecyclerView recyclerView22 = (RecyclerView) bindings[22];
            AppCompatImageView imageView23 = (AppCompatImageView) bindings[23];
            AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
            // The constructor takes the six higher-numbered buttons first, then button2 and
            // button1, followed by the checkbox, a RecyclerView, the input fields and two more
            // RecyclerViews, ending with the image at slot 23.
            GruntLeaderSettingsBinding binding = new GruntLeaderSettingsBinding(null, view, button12, button18, button9, button10, button13, button19, button2,
                button1, checkBox3, recyclerView11, inputLayout6, editText5, inputLayout4, recyclerView17, recyclerView22, imageView23);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAXBATTLE: {
          if ("layout/fragment_max_battle_0".equals(tag)) {
            // Seventeen slots, indices 0 to 16. fragment_pokemon below uses the same slot shape
            // with a different view map.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 17, null, BossSettingsBinding.sViewsWithIds);
            MaterialButton button11 = (MaterialButton) bindings[11];
            MaterialButton button7 = (MaterialButton) bindings[7];
            MaterialButton button12 = (MaterialButton) bindings[12];
            MaterialButton button8 = (MaterialButton) bindings[8];
            MaterialButton button2 = (MaterialButton) bindings[2];
            MaterialButton button1 = (MaterialButton) bindings[1];
            AppCompatCheckBox checkBox3 = (AppCompatCheckBox) bindings[3];
            RecyclerView recyclerView15 = (RecyclerView) bindings[15];
            RecyclerView recyclerView9 = (RecyclerView) bindings[9];
            AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
            AppCompatTextView textView14 = (AppCompatTextView) bindings[14];
            TextInputEditText editText5 = (TextInputEditText) bindings[5];
            TextInputLayout inputLayout4 = (TextInputLayout) bindings[4];
            AppCompatImageView imageView16 = (AppCompatImageView) bindings[16];
            AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
            AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
            // BossSettingsBinding takes its buttons in ascending slot order (1, 2, 7, 8, 11, 12),
            // unlike PokemonFragmentBinding below.
            BossSettingsBinding binding = new BossSettingsBinding(null, view, button1, button2, button7, button8, button11, button12, checkBox3, recyclerView15,
                recyclerView9, editText5, inputLayout4, imageView16, textView6, textView10);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_max_battle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOKEMON: {
          if ("layout/fragment_pokemon_0".equals(tag)) {
            // Seventeen slots with PokemonFragmentBinding's view map; the casts are the same as in
            // the max battle case.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 17, null, PokemonFragmentBinding.sViewsWithIds);
            MaterialButton button11 = (MaterialButton) bindings[11];
            MaterialButton button7 = (MaterialButton) bindings[7];
            MaterialButton button12 = (MaterialButton) bindings[12];
            MaterialButton button8 = (MaterialButton) bindings[8];
            MaterialButton button2 = (MaterialButton) bindings[2];
            MaterialButton button1 = (MaterialButton) bindings[1];
            AppCompatCheckBox checkBox3 = (AppCompatCheckBox) bindings[3];
            RecyclerView recyclerView15 = (RecyclerView) bindings[15];
            RecyclerView recyclerView9 = (RecyclerView) bindings[9];
            AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
            AppCompatTextView textView14 = (AppCompatTextView) bindings[14];
            TextInputEditText editText5 = (TextInputEditText) bindings[5];
            TextInputLayout inputLayout4 = (TextInputLayout) bindings[4];
            AppCompatImageView imageView16 = (AppCompatImageView) bindings[16];
            AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
            AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
            // PokemonFragmentBinding takes the buttons in slot order 11, 7, 12, 8, 2, 1. Passing
            // them in the max battle order would wire handlers to the wrong buttons.
            PokemonFragmentBinding binding = new PokemonFragmentBinding(null, view, button11, button7, button12, button8, button2, button1, checkBox3, recyclerView15,
                recyclerView9, editText5, inputLayout4, imageView16, textView6, textView10);
            // This binding class names its dirty-flag field mDirtyFlags, not dirtyFlags. Setting
            // it to -1L still turns on every bit before invalidateAll.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_pokemon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            // Twenty-four slots (0 to 23) with FragmentBinding's view map. The checkboxes here are
            // MaterialCheckBox, not AppCompatCheckBox.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 24, null, FragmentBinding.sViewsWithIds);
            MaterialButton button22 = (MaterialButton) bindings[22];
            TextInputEditText editText6 = (TextInputEditText) bindings[6];
            TextInputEditText editText11 = (TextInputEditText) bindings[11];
            TextInputLayout inputLayout5 = (TextInputLayout) bindings[5];
            TextInputLayout inputLayout10 = (TextInputLayout) bindings[10];
            TextInputLayout inputLayout19 = (TextInputLayout) bindings[19];
            TextInputLayout inputLayout13 = (TextInputLayout) bindings[13];
            TextInputLayout inputLayout16 = (TextInputLayout) bindings[16];
            AppCompatImageView imageView23 = (AppCompatImageView) bindings[23];
            MaterialCheckBox checkBox2 = (MaterialCheckBox) bindings[2];
            TextInputEditText editText20 = (TextInputEditText) bindings[20];
            TextInputEditText editText14 = (TextInputEditText) bindings[14];
            MaterialButton button21 = (MaterialButton) bindings[21];
            AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
            AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
            AppCompatTextView textView9 = (AppCompatTextView) bindings[9];
            AppCompatTextView textView18 = (AppCompatTextView) bindings[18];
            AppCompatTextView textView12 = (AppCompatTextView) bindings[12];
            AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
            AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
            AppCompatTextView textView15 = (AppCompatTextView) bindings[15];
            MaterialCheckBox checkBox8 = (MaterialCheckBox) bindings[8];
            TextInputEditText editText17 = (TextInputEditText) bindings[17];
            // Fifteen of the collected views are passed on, starting with button22 and ending with
            // checkBox8 and editText17.
            FragmentBinding binding = new FragmentBinding(null, view, button22, editText6, editText11, inputLayout5, inputLayout10, inputLayout19,
                inputLayout13, inputLayout16, imageView23, checkBox2, editText20, editText14, button21, checkBox8, editText17);
            // FragmentBinding also uses the mDirtyFlags field name.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOSS: {
          if ("layout/item_boss_0".equals(tag)) {
            // The boss row binding is built from the root view alone, with no slot array.
            return new ItemBossBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_boss is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOSSSELECTED: {
          if ("layout/item_boss_selected_0".equals(tag)) {
            // Five slots: images at 1 and 4, text views at 2 and 3. The binding class used is
            // GruntItemBindingImpl.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 5, null, GruntItemBindingImpl.idToViewMap);
            AppCompatImageView imageView4 = (AppCompatImageView) bindings[4];
            AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
            AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
            AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
            GruntItemBindingImpl binding = new GruntItemBindingImpl(null, view, imageView4, textView2, textView3, imageView1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The image, name and count fields are the views from slots 4, 2 and 3. Their tags are
            // cleared, along with the root's, before setRootTag runs.
            binding.image.setTag(null);
            binding.name.setTag(null);
            binding.count.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_boss_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYSELECT: {
          if ("layout/item_city_select_0".equals(tag)) {
            // Two slots: the root at 0 and a single Chip at 1.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 2, null, ChipItemBindingImpl.idToViewMap);
            Chip chip1 = (Chip) bindings[1];
            ChipItemBindingImpl binding = new ChipItemBindingImpl(null, view, chip1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGPSJOYSTICK: {
          if ("layout/item_gps_joystick_0".equals(tag)) {
            // With one slot and no maps, element 0 is the root view itself, here cast to
            // AppCompatTextView.
            AppCompatTextView rootText = (AppCompatTextView) AbstractBaseBinding.mapBindings(component, view, 1, null, null)[0];
            TextItemBindingImpl binding = new TextItemBindingImpl(null, view, rootText);
            binding.dirtyFlags = -1L;
            // The root is the text view, so clearing this field's tag clears the root's layout
            // tag.
            binding.textView.setTag(null);
            // As in the activity_main case, the binding is stored directly under R.id.dataBinding
            // instead of through setRootTag.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_gps_joystick is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGPSJOYSTICKDROPDOWN: {
          if ("layout/item_gps_joystick_dropdown_0".equals(tag)) {
            // Three slots: an image at 1 and a CheckedTextView at 2. The binding is then built
            // from the root view and a constant third argument only.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 3, null, JoystickItemBindingImpl.idToViewMap);
            CheckedTextView checkedText2 = (CheckedTextView) bindings[2];
            AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
            JoystickItemBindingImpl binding = new JoystickItemBindingImpl(null, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_gps_joystick_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRUNT: {
          if ("layout/item_grunt_0".equals(tag)) {
            // The item_grunt layout maps to GenderBindingImpl, built from the root view alone.
            return new GenderBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_grunt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRUNTFILTER: {
          if ("layout/item_grunt_filter_0".equals(tag)) {
            // Four slots: a text view at 1 and images at 2 and 3.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 4, null, GruntImageBindingImpl.idToViewMap);
            AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
            AppCompatImageView imageView2 = (AppCompatImageView) bindings[2];
            AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
            // Arguments run from the highest slot down: imageView3, imageView2, textView1.
            GruntImageBindingImpl binding = new GruntImageBindingImpl(null, view, imageView3, imageView2, textView1);
            binding.dirtyFlags = -1L;
            // Only the name and gender fields and the root have their tags cleared here.
            binding.name.setTag(null);
            binding.gender.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_grunt_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATION: {
          if ("layout/item_location_0".equals(tag)) {
            // Three slots with no id map, so only the text views at 1 and 2 and the root are
            // collected.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 3, null, null);
            AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
            AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
            // The constructor takes slot 2 before slot 1; judging by the tag clearing below, that
            // makes the country field slot 2 and city slot 1.
            LocationItemBinding binding = new LocationItemBinding(null, view, textView2, textView1);
            binding.dirtyFlags = -1L;
            binding.country.setTag(null);
            binding.city.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATIONSELECT: {
          if ("layout/item_location_select_0".equals(tag)) {
            // A single slot with no maps gives the root itself, which for this layout is a Chip.
            Chip rootChip = (Chip) AbstractBaseBinding.mapBindings(component, view, 1, null, null)[0];
            TagChipBinding binding = new TagChipBinding(null, view, rootChip);
            binding.dirtyFlags = -1L;
            // The chip field is the root, so this clears the root's layout tag before the binding
            // is stored under R.id.dataBinding.
            binding.chip.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_location_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAXBOSS: {
          if ("layout/item_max_boss_0".equals(tag)) {
            // Built from the root view alone, like the other single-argument cases.
            return new SearchResultItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_max_boss is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAXBOSSSELECTED: {
          if ("layout/item_max_boss_selected_0".equals(tag)) {
            // Same five-slot shape as item_boss_selected, using ItemRowBinding's sViewsWithIds
            // map.
            Object[] bindings = AbstractBaseBinding.mapBindings(component, view, 5, null, ItemRowBinding.sViewsWithIds);
            AppCompatImageView imageView4 = (AppCompatImageView) bindings[4];
            AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
            AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
            AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
            ItemRowBinding binding = new ItemRowBinding(null, view, imageView4, textView2, textView3, imageView1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Clears the tags of the views from slots 4, 2 and 3, matching the item_boss_selected
            // case.
            binding.image.setTag(null);
            binding.name.setTag(null);
            binding.count.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_max_boss_selected is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id maps to 0, meaning it is absent from the lookup table.
    return null;
  }

  /**
   * Overload for a binding whose inflated content has several root views; only the first root's
   * tag is checked.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup runs, so views[0] is never read out of bounds.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. An unknown layout skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose first root has no tag throws; with a tag present, the method goes on
      // to return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The layout id of a root tag "layout/<name>_0", 0 for a tag of no layout of this module. */
  @Override
  public int getLayoutId(String tag) {
    // A tag qualifies only with the "layout/" prefix and the "_0" suffix. Those two parts cannot
    // overlap, so any tag that passes is at least 9 characters long.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // The substring drops the 7-character prefix and the 2-character suffix; for example,
      // "layout/item_boss_0" yields "item_boss". The R.layout field with that name is then read as
      // a static int.
      return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * Position in this array is the BR id, so index 0 is "_all" and 5 is "viewModel". Inserting a
   * name in the middle would shift every later id.
   */
  private static final String[] BR_NAMES = {"_all", "grunt", "item", "location", "text", "viewModel"};

  @Override
  public String convertBrIdToString(int localId) {
    // Indexes into BR_NAMES; for example, 2 gives "item". Negative ids and ids of 6 or more give
    // null instead of throwing.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
