/*
 * Keeps the in-memory pad settings of a running drum activity in step with SharedPreferences. One
 * listener is built per activity with an integer kind. When a preference changes, the kind picks
 * which concrete activity class the stored activity is cast to. The changed key is then compared
 * against that activity's seek-bar keys for indices 1 to 16 (1 to 17 for two kinds). On a match,
 * the int under that key is read back into the single field tied to that index, with the
 * activity's maxVolume as fallback; keys that match no index leave the activity untouched.
 */
package app.customsounds;

import android.content.SharedPreferences;

import com.drabetor.simpledrumsbasic.activities.HipHopDbActivity;
import com.drabetor.simpledrumsbasic.activities.JazzActivity;
import com.drabetor.simpledrumsbasic.activities.JazzDBActivity;
import com.drabetor.simpledrumsbasic.activities.MetalActivity;
import com.drabetor.simpledrumsbasic.activities.MetalDBActivity;
import com.drabetor.simpledrumsbasic.activities.MetalFullActivity;
import com.drabetor.simpledrumsbasic.activities.RockActivity;
import com.drabetor.simpledrumsbasic.activities.RockDbActivity;
import com.drabetor.simpledrumsbasic.activities.RockFullActivity;

/**
 * Registered as a SharedPreferences change listener, it holds nothing beyond its two final fields
 * and writes straight into public fields of the activity, so the activity's fields and its key
 * method are the shared state. The kind passed in must agree with the activity's runtime class.
 * Nothing checks this at construction, so a mismatch only shows as a ClassCastException when the
 * first change arrives.
 */
public final class DrumPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

        // Selects which concrete activity type the listener reloads pad values for.
        public final int kind;
        /**
         * The activity whose fields are updated. It is held as the base type and cast to the
         * subclass chosen by kind on every callback, so the same reference serves every change for
         * the life of the listener.
         */
        public final BaseDrumActivity activity;

    /**
     * Stores both arguments as given. There is no range check on kind, so any value outside 0 to 7
     * falls to the default branch and is treated as the RockFull kind.
     */
    public DrumPrefsListener(BaseDrumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Called by SharedPreferences after a key is added, changed or removed. It dispatches once on
     * kind, then walks an if-else chain of index comparisons, so at most one field is written per
     * call. If the activity ever returned the same key for two indices, only the lower index would
     * be updated. The key must be non-null, since every branch calls key.equals on it.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Kind values: 0 HipHopDb, 1 Jazz, 2 JazzDB, 3 Metal, 4 MetalDB, 5 MetalFull, 6 Rock, 7
        // RockDb (through applyRockDbPref), and every other value RockFull.
        switch (kind) {
            case 0: {
                // The cast runs before any key check, so a listener whose activity is not a
                // HipHopDbActivity throws on every change, even for keys that belong to no pad.
                HipHopDbActivity hipHopDb = (HipHopDbActivity) this.activity;
                int i = HipHopDbActivity.DEFAULT_VALUE;
                // The activity is asked for the key of each index in turn, so a key that matches
                // nothing costs sixteen calls and comparisons. Because the strings come from the
                // activity, a pad's field is refreshed only if its value is stored under exactly
                // the string seekBarKey returns for its index.
                if (key.equals(hipHopDb.seekBarKey(1))) {
                    // getInt rereads the key that just matched, so for a changed value the
                    // fallback is never used; it applies when the key was removed. For example,
                    // removing the index-1 key sets gainZ to maxVolume rather than keeping the old
                    // level. A stored value that is not an int makes getInt throw
                    // ClassCastException.
                    hipHopDb.gainZ = sharedPreferences.getInt(hipHopDb.seekBarKey(1), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(2))) {
                    // Index 2 starts the gainA to gainO run: index n writes the field whose letter
                    // is n-2 places after A, so index 10 goes to gainI and index 16 to gainO.
                    hipHopDb.gainA = sharedPreferences.getInt(hipHopDb.seekBarKey(2), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(3))) {
                    hipHopDb.gainB = sharedPreferences.getInt(hipHopDb.seekBarKey(3), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(4))) {
                    hipHopDb.gainC = sharedPreferences.getInt(hipHopDb.seekBarKey(4), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(5))) {
                    hipHopDb.gainD = sharedPreferences.getInt(hipHopDb.seekBarKey(5), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(6))) {
                    hipHopDb.gainE = sharedPreferences.getInt(hipHopDb.seekBarKey(6), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(7))) {
                    hipHopDb.gainF = sharedPreferences.getInt(hipHopDb.seekBarKey(7), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(8))) {
                    hipHopDb.gainG = sharedPreferences.getInt(hipHopDb.seekBarKey(8), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(9))) {
                    hipHopDb.gainH = sharedPreferences.getInt(hipHopDb.seekBarKey(9), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(10))) {
                    hipHopDb.gainI = sharedPreferences.getInt(hipHopDb.seekBarKey(10), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(11))) {
                    hipHopDb.gainJ = sharedPreferences.getInt(hipHopDb.seekBarKey(11), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(12))) {
                    hipHopDb.gainK = sharedPreferences.getInt(hipHopDb.seekBarKey(12), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(13))) {
                    hipHopDb.gainL = sharedPreferences.getInt(hipHopDb.seekBarKey(13), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(14))) {
                    hipHopDb.gainM = sharedPreferences.getInt(hipHopDb.seekBarKey(14), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(15))) {
                    hipHopDb.gainN = sharedPreferences.getInt(hipHopDb.seekBarKey(15), hipHopDb.maxVolume);
                } else if (key.equals(hipHopDb.seekBarKey(16))) {
                    // Index 16 is the last slot for this kind, so a key for index 17 or beyond
                    // falls through with no field changed.
                    hipHopDb.gainO = sharedPreferences.getInt(hipHopDb.seekBarKey(16), hipHopDb.maxVolume);
                }
                // Returning ends each case; without it control would run into the next kind's
                // branch, whose cast to a different class would throw.
                return;
            }
            // Same index-to-field scheme as kind 0: index 1 goes to gainZ, and 2 to 16 go to gainA
            // through gainO.
            // JazzActivity names indices 4 to 9 voiceGain, drum8Gain, kit32Gain, kit35Gain,
            // rideBellGain and spoonGain instead.
            case 1: {
                // Same cast-first rule as kind 0, here for JazzActivity, whose key method is also
                // named seekBarKey.
                JazzActivity jazz = (JazzActivity) this.activity;
                int i = JazzActivity.DEFAULT_VALUE;
                if (key.equals(jazz.seekBarKey(1))) {
                    jazz.gainZ = sharedPreferences.getInt(jazz.seekBarKey(1), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(2))) {
                    jazz.gainA = sharedPreferences.getInt(jazz.seekBarKey(2), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(3))) {
                    jazz.gainB = sharedPreferences.getInt(jazz.seekBarKey(3), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(4))) {
                    jazz.voiceGain = sharedPreferences.getInt(jazz.seekBarKey(4), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(5))) {
                    jazz.drum8Gain = sharedPreferences.getInt(jazz.seekBarKey(5), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(6))) {
                    jazz.kit32Gain = sharedPreferences.getInt(jazz.seekBarKey(6), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(7))) {
                    jazz.kit35Gain = sharedPreferences.getInt(jazz.seekBarKey(7), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(8))) {
                    jazz.rideBellGain = sharedPreferences.getInt(jazz.seekBarKey(8), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(9))) {
                    jazz.spoonGain = sharedPreferences.getInt(jazz.seekBarKey(9), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(10))) {
                    // Index 10 resumes the letter run at gainI, so indices 10 to 16 write the same
                    // field names as kind 0, while the letter run skips C to H here.
                    jazz.gainI = sharedPreferences.getInt(jazz.seekBarKey(10), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(11))) {
                    jazz.gainJ = sharedPreferences.getInt(jazz.seekBarKey(11), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(12))) {
                    jazz.gainK = sharedPreferences.getInt(jazz.seekBarKey(12), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(13))) {
                    jazz.gainL = sharedPreferences.getInt(jazz.seekBarKey(13), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(14))) {
                    jazz.gainM = sharedPreferences.getInt(jazz.seekBarKey(14), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(15))) {
                    jazz.gainN = sharedPreferences.getInt(jazz.seekBarKey(15), jazz.maxVolume);
                } else if (key.equals(jazz.seekBarKey(16))) {
                    jazz.gainO = sharedPreferences.getInt(jazz.seekBarKey(16), jazz.maxVolume);
                }
                return;
            }
            // Kinds 2, 3, 4 and 6 share one 16-slot layout, running from bendValue at index 1 to
            // masterGain at index 16. A change to that order must be applied to every one of these
            // branches and to applyRockDbPref.
            // JazzDBActivity names indices 1, 2 and 4 to 9 after the fields its pads read
            // (altVolume, volume, voiceGain ... spoonGain).
            case 2: {
                // From this kind on, every branch calls getSeekBarKey where kinds 0 and 1 call
                // seekBarKey; either way, the activity decides the string for each index.
                JazzDBActivity jazzDb = (JazzDBActivity) this.activity;
                int i = JazzDBActivity.DEFAULT_VALUE;
                if (key.equals(jazzDb.getSeekBarKey(1))) {
                    // Every field here takes maxVolume as its fallback, not only the volume
                    // fields. A missing key therefore sets altVolume, drum8Gain and the rest to
                    // maxVolume as well.
                    jazzDb.altVolume = sharedPreferences.getInt(jazzDb.getSeekBarKey(1), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(2))) {
                    // Index 2 writes volume and index 3 writes volumeRight; kind 3 uses the same
                    // two names at these indices.
                    jazzDb.volume = sharedPreferences.getInt(jazzDb.getSeekBarKey(2), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(3))) {
                    jazzDb.volumeRight = sharedPreferences.getInt(jazzDb.getSeekBarKey(3), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(4))) {
                    jazzDb.voiceGain = sharedPreferences.getInt(jazzDb.getSeekBarKey(4), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(5))) {
                    jazzDb.drum8Gain = sharedPreferences.getInt(jazzDb.getSeekBarKey(5), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(6))) {
                    jazzDb.kit32Gain = sharedPreferences.getInt(jazzDb.getSeekBarKey(6), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(7))) {
                    jazzDb.kit35Gain = sharedPreferences.getInt(jazzDb.getSeekBarKey(7), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(8))) {
                    // Index 8 writes hiHatVolume here, where JazzActivity's index 8 writes
                    // rideBellGain, so the same index drives different controls in the two jazz
                    // kinds.
                    jazzDb.hiHatVolume = sharedPreferences.getInt(jazzDb.getSeekBarKey(8), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(9))) {
                    jazzDb.spoonGain = sharedPreferences.getInt(jazzDb.getSeekBarKey(9), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(10))) {
                    // Indices 10 to 16 carry the same field names, reverbMix through masterGain,
                    // in kinds 2 to 7 and the default branch, so those seven slots line up across
                    // all of them.
                    jazzDb.reverbMix = sharedPreferences.getInt(jazzDb.getSeekBarKey(10), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(11))) {
                    jazzDb.echoMix = sharedPreferences.getInt(jazzDb.getSeekBarKey(11), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(12))) {
                    jazzDb.cutoffFrequency = sharedPreferences.getInt(jazzDb.getSeekBarKey(12), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(13))) {
                    jazzDb.resonance = sharedPreferences.getInt(jazzDb.getSeekBarKey(13), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(14))) {
                    jazzDb.tempoScale = sharedPreferences.getInt(jazzDb.getSeekBarKey(14), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(15))) {
                    jazzDb.swingAmount = sharedPreferences.getInt(jazzDb.getSeekBarKey(15), jazzDb.maxVolume);
                } else if (key.equals(jazzDb.getSeekBarKey(16))) {
                    jazzDb.masterGain = sharedPreferences.getInt(jazzDb.getSeekBarKey(16), jazzDb.maxVolume);
                }
                return;
            }
            case 3: {
                // MetalActivity's indices 1, 2 and 4 write rideVolume, volume and bassVolume.
                // Index 3 and indices 5 to 16 use the same names as kinds 4 to 7 and the default.
                MetalActivity metal = (MetalActivity) this.activity;
                int i = MetalActivity.DEFAULT_VALUE;
                if (key.equals(metal.getSeekBarKey(1))) {
                    // A change to index 1's key matches on the first comparison. A change to index
                    // 16's key is reached only after the fifteen earlier comparisons fail.
                    metal.rideVolume = sharedPreferences.getInt(metal.getSeekBarKey(1), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(2))) {
                    metal.volume = sharedPreferences.getInt(metal.getSeekBarKey(2), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(3))) {
                    metal.volumeRight = sharedPreferences.getInt(metal.getSeekBarKey(3), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(4))) {
                    metal.bassVolume = sharedPreferences.getInt(metal.getSeekBarKey(4), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(5))) {
                    metal.panPosition = sharedPreferences.getInt(metal.getSeekBarKey(5), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(6))) {
                    metal.attackTime = sharedPreferences.getInt(metal.getSeekBarKey(6), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(7))) {
                    metal.decayTime = sharedPreferences.getInt(metal.getSeekBarKey(7), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(8))) {
                    metal.sustainLevel = sharedPreferences.getInt(metal.getSeekBarKey(8), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(9))) {
                    metal.releaseTime = sharedPreferences.getInt(metal.getSeekBarKey(9), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(10))) {
                    metal.reverbMix = sharedPreferences.getInt(metal.getSeekBarKey(10), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(11))) {
                    metal.echoMix = sharedPreferences.getInt(metal.getSeekBarKey(11), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(12))) {
                    metal.cutoffFrequency = sharedPreferences.getInt(metal.getSeekBarKey(12), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(13))) {
                    metal.resonance = sharedPreferences.getInt(metal.getSeekBarKey(13), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(14))) {
                    metal.tempoScale = sharedPreferences.getInt(metal.getSeekBarKey(14), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(15))) {
                    metal.swingAmount = sharedPreferences.getInt(metal.getSeekBarKey(15), metal.maxVolume);
                } else if (key.equals(metal.getSeekBarKey(16))) {
                    metal.masterGain = sharedPreferences.getInt(metal.getSeekBarKey(16), metal.maxVolume);
                }
                return;
            }
            case 4: {
                // MetalDBActivity's slots run bendValue, volumeLeft, volumeRight, pitchShift and
                // panPosition, then attackTime, decayTime, sustainLevel and releaseTime at 6 to 9.
                // Kinds 5, 6, 7 and the default follow the same order for indices 1 to 16.
                MetalDBActivity metalDb = (MetalDBActivity) this.activity;
                int i = MetalDBActivity.DEFAULT_VALUE;
                if (key.equals(metalDb.getSeekBarKey(1))) {
                    metalDb.bendValue = sharedPreferences.getInt(metalDb.getSeekBarKey(1), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(2))) {
                    metalDb.volumeLeft = sharedPreferences.getInt(metalDb.getSeekBarKey(2), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(3))) {
                    metalDb.volumeRight = sharedPreferences.getInt(metalDb.getSeekBarKey(3), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(4))) {
                    metalDb.pitchShift = sharedPreferences.getInt(metalDb.getSeekBarKey(4), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(5))) {
                    metalDb.panPosition = sharedPreferences.getInt(metalDb.getSeekBarKey(5), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(6))) {
                    metalDb.attackTime = sharedPreferences.getInt(metalDb.getSeekBarKey(6), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(7))) {
                    metalDb.decayTime = sharedPreferences.getInt(metalDb.getSeekBarKey(7), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(8))) {
                    metalDb.sustainLevel = sharedPreferences.getInt(metalDb.getSeekBarKey(8), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(9))) {
                    metalDb.releaseTime = sharedPreferences.getInt(metalDb.getSeekBarKey(9), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(10))) {
                    metalDb.reverbMix = sharedPreferences.getInt(metalDb.getSeekBarKey(10), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(11))) {
                    metalDb.echoMix = sharedPreferences.getInt(metalDb.getSeekBarKey(11), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(12))) {
                    metalDb.cutoffFrequency = sharedPreferences.getInt(metalDb.getSeekBarKey(12), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(13))) {
                    metalDb.resonance = sharedPreferences.getInt(metalDb.getSeekBarKey(13), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(14))) {
                    metalDb.tempoScale = sharedPreferences.getInt(metalDb.getSeekBarKey(14), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(15))) {
                    metalDb.swingAmount = sharedPreferences.getInt(metalDb.getSeekBarKey(15), metalDb.maxVolume);
                } else if (key.equals(metalDb.getSeekBarKey(16))) {
                    metalDb.masterGain = sharedPreferences.getInt(metalDb.getSeekBarKey(16), metalDb.maxVolume);
                }
                return;
            }
            case 5: {
                // MetalFullActivity follows kind 4's layout for indices 1 to 16 and adds a
                // seventeenth slot.
                MetalFullActivity metalFull = (MetalFullActivity) this.activity;
                int i = MetalFullActivity.DEFAULT_VALUE;
                if (key.equals(metalFull.getSeekBarKey(1))) {
                    metalFull.bendValue = sharedPreferences.getInt(metalFull.getSeekBarKey(1), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(2))) {
                    metalFull.volumeLeft = sharedPreferences.getInt(metalFull.getSeekBarKey(2), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(3))) {
                    metalFull.volumeRight = sharedPreferences.getInt(metalFull.getSeekBarKey(3), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(4))) {
                    metalFull.pitchShift = sharedPreferences.getInt(metalFull.getSeekBarKey(4), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(5))) {
                    metalFull.panPosition = sharedPreferences.getInt(metalFull.getSeekBarKey(5), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(6))) {
                    metalFull.attackTime = sharedPreferences.getInt(metalFull.getSeekBarKey(6), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(7))) {
                    metalFull.decayTime = sharedPreferences.getInt(metalFull.getSeekBarKey(7), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(8))) {
                    metalFull.sustainLevel = sharedPreferences.getInt(metalFull.getSeekBarKey(8), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(9))) {
                    metalFull.releaseTime = sharedPreferences.getInt(metalFull.getSeekBarKey(9), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(10))) {
                    metalFull.reverbMix = sharedPreferences.getInt(metalFull.getSeekBarKey(10), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(11))) {
                    metalFull.echoMix = sharedPreferences.getInt(metalFull.getSeekBarKey(11), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(12))) {
                    metalFull.cutoffFrequency = sharedPreferences.getInt(metalFull.getSeekBarKey(12), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(13))) {
                    metalFull.resonance = sharedPreferences.getInt(metalFull.getSeekBarKey(13), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(14))) {
                    metalFull.tempoScale = sharedPreferences.getInt(metalFull.getSeekBarKey(14), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(15))) {
                    metalFull.swingAmount = sharedPreferences.getInt(metalFull.getSeekBarKey(15), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(16))) {
                    metalFull.masterGain = sharedPreferences.getInt(metalFull.getSeekBarKey(16), metalFull.maxVolume);
                } else if (key.equals(metalFull.getSeekBarKey(17))) {
                    metalFull.velocityScale = sharedPreferences.getInt(metalFull.getSeekBarKey(17), metalFull.maxVolume);
                }
                return;
            }
            case 6: {
                // RockActivity uses the same sixteen-field layout as kind 4, with no index 17.
                RockActivity rock = (RockActivity) this.activity;
                int i = RockActivity.DEFAULT_VALUE;
                if (key.equals(rock.getSeekBarKey(1))) {
                    rock.bendValue = sharedPreferences.getInt(rock.getSeekBarKey(1), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(2))) {
                    rock.volumeLeft = sharedPreferences.getInt(rock.getSeekBarKey(2), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(3))) {
                    rock.volumeRight = sharedPreferences.getInt(rock.getSeekBarKey(3), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(4))) {
                    rock.pitchShift = sharedPreferences.getInt(rock.getSeekBarKey(4), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(5))) {
                    rock.panPosition = sharedPreferences.getInt(rock.getSeekBarKey(5), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(6))) {
                    rock.attackTime = sharedPreferences.getInt(rock.getSeekBarKey(6), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(7))) {
                    rock.decayTime = sharedPreferences.getInt(rock.getSeekBarKey(7), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(8))) {
                    rock.sustainLevel = sharedPreferences.getInt(rock.getSeekBarKey(8), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(9))) {
                    rock.releaseTime = sharedPreferences.getInt(rock.getSeekBarKey(9), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(10))) {
                    rock.reverbMix = sharedPreferences.getInt(rock.getSeekBarKey(10), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(11))) {
                    rock.echoMix = sharedPreferences.getInt(rock.getSeekBarKey(11), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(12))) {
                    rock.cutoffFrequency = sharedPreferences.getInt(rock.getSeekBarKey(12), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(13))) {
                    rock.resonance = sharedPreferences.getInt(rock.getSeekBarKey(13), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(14))) {
                    rock.tempoScale = sharedPreferences.getInt(rock.getSeekBarKey(14), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(15))) {
                    rock.swingAmount = sharedPreferences.getInt(rock.getSeekBarKey(15), rock.maxVolume);
                } else if (key.equals(rock.getSeekBarKey(16))) {
                    // masterGain closes RockActivity's chain; unlike kind 5 and the default, no
                    // index-17 comparison follows.
                    rock.masterGain = sharedPreferences.getInt(rock.getSeekBarKey(16), rock.maxVolume);
                }
                return;
            }
            case 7: {
                // Kind 7 is handled in applyRockDbPref rather than inline. The return keeps it
                // from falling into the default branch, which would cast the same activity to
                // RockFullActivity and throw.
                this.applyRockDbPref(sharedPreferences, key);
                return;
            }
            // Catches kind 8 and any value not listed, negatives included, so any kind outside 0
            // to 7 ends up casting to RockFullActivity.
            default: {
                RockFullActivity rockFull = (RockFullActivity) this.activity;
                int i = RockFullActivity.DEFAULT_VALUE;
                // The layout matches kind 5: indices 1 to 16 as in kinds 4 to 7, plus index 17 for
                // velocityScale.
                if (key.equals(rockFull.getSeekBarKey(1))) {
                    rockFull.bendValue = sharedPreferences.getInt(rockFull.getSeekBarKey(1), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(2))) {
                    rockFull.volumeLeft = sharedPreferences.getInt(rockFull.getSeekBarKey(2), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(3))) {
                    rockFull.volumeRight = sharedPreferences.getInt(rockFull.getSeekBarKey(3), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(4))) {
                    rockFull.pitchShift = sharedPreferences.getInt(rockFull.getSeekBarKey(4), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(5))) {
                    rockFull.panPosition = sharedPreferences.getInt(rockFull.getSeekBarKey(5), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(6))) {
                    rockFull.attackTime = sharedPreferences.getInt(rockFull.getSeekBarKey(6), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(7))) {
                    rockFull.decayTime = sharedPreferences.getInt(rockFull.getSeekBarKey(7), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(8))) {
                    rockFull.sustainLevel = sharedPreferences.getInt(rockFull.getSeekBarKey(8), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(9))) {
                    rockFull.releaseTime = sharedPreferences.getInt(rockFull.getSeekBarKey(9), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(10))) {
                    rockFull.reverbMix = sharedPreferences.getInt(rockFull.getSeekBarKey(10), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(11))) {
                    rockFull.echoMix = sharedPreferences.getInt(rockFull.getSeekBarKey(11), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(12))) {
                    rockFull.cutoffFrequency = sharedPreferences.getInt(rockFull.getSeekBarKey(12), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(13))) {
                    rockFull.resonance = sharedPreferences.getInt(rockFull.getSeekBarKey(13), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(14))) {
                    rockFull.tempoScale = sharedPreferences.getInt(rockFull.getSeekBarKey(14), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(15))) {
                    rockFull.swingAmount = sharedPreferences.getInt(rockFull.getSeekBarKey(15), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(16))) {
                    rockFull.masterGain = sharedPreferences.getInt(rockFull.getSeekBarKey(16), rockFull.maxVolume);
                } else if (key.equals(rockFull.getSeekBarKey(17))) {
                    rockFull.velocityScale = sharedPreferences.getInt(rockFull.getSeekBarKey(17), rockFull.maxVolume);
                }
                return;
            }
        }
    }

    /**
     * Kind 7's branch as a separate method, using the bendValue-to-masterGain layout with no index
     * 17. It keeps the rules of the inline cases: the cast comes first, the first matching index
     * wins, and a removed key sets its field to maxVolume. A key matching none of the sixteen
     * indices leaves the RockDbActivity unchanged.
     */
    private final void applyRockDbPref(SharedPreferences sharedPreferences, String key) {
        // As in the inline cases, the cast runs on every call, so it throws whenever the listener
        // was built with kind 7 for an activity of another class.
        RockDbActivity rockDb = (RockDbActivity) this.activity;
        int i = RockDbActivity.DEFAULT_VALUE;
        if (key.equals(rockDb.getSeekBarKey(1))) {
            // Removing the index-1 key sets bendValue to maxVolume, the same fallback every other
            // slot here uses.
            rockDb.bendValue = sharedPreferences.getInt(rockDb.getSeekBarKey(1), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(2))) {
            rockDb.volumeLeft = sharedPreferences.getInt(rockDb.getSeekBarKey(2), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(3))) {
            rockDb.volumeRight = sharedPreferences.getInt(rockDb.getSeekBarKey(3), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(4))) {
            rockDb.pitchShift = sharedPreferences.getInt(rockDb.getSeekBarKey(4), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(5))) {
            rockDb.panPosition = sharedPreferences.getInt(rockDb.getSeekBarKey(5), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(6))) {
            rockDb.attackTime = sharedPreferences.getInt(rockDb.getSeekBarKey(6), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(7))) {
            rockDb.decayTime = sharedPreferences.getInt(rockDb.getSeekBarKey(7), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(8))) {
            rockDb.sustainLevel = sharedPreferences.getInt(rockDb.getSeekBarKey(8), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(9))) {
            rockDb.releaseTime = sharedPreferences.getInt(rockDb.getSeekBarKey(9), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(10))) {
            rockDb.reverbMix = sharedPreferences.getInt(rockDb.getSeekBarKey(10), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(11))) {
            rockDb.echoMix = sharedPreferences.getInt(rockDb.getSeekBarKey(11), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(12))) {
            rockDb.cutoffFrequency = sharedPreferences.getInt(rockDb.getSeekBarKey(12), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(13))) {
            rockDb.resonance = sharedPreferences.getInt(rockDb.getSeekBarKey(13), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(14))) {
            rockDb.tempoScale = sharedPreferences.getInt(rockDb.getSeekBarKey(14), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(15))) {
            rockDb.swingAmount = sharedPreferences.getInt(rockDb.getSeekBarKey(15), rockDb.maxVolume);
        } else if (key.equals(rockDb.getSeekBarKey(16))) {
            // Index 16 ends the chain for this kind; any later key leaves every field as it was.
            rockDb.masterGain = sharedPreferences.getInt(rockDb.getSeekBarKey(16), rockDb.maxVolume);
        }
    }
}
