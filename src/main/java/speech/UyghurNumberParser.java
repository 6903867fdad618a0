/*
 * Rewrites runs of spelled-out number words in space-separated text as numerals. convertText
 * groups adjacent words found in the lookup tables into segments, keeping each segment's original
 * words as a key and an evaluation form in which ordinals are reduced to their cardinal base.
 * replaceSegments evaluates each segment through evaluateSegment and substitutes the result into
 * the text, longest key first. evaluateSegment splits a segment at the separator word into integer
 * and fractional value lists, and computeValue turns each list into a number. The four tables are
 * filled in the constructor and consulted by the grouping and evaluation steps.
 */
package speech;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UyghurNumberParser {
	
	/**
	 * units holds the ten digit words 0 to 9; scales holds the tens 10 to 90 and the multipliers
	 * 100, 1000, 1000000 and 1000000000, and computeValue decides from a value's size whether to
	 * add or multiply it.
	 */
	public HashMap<String, Integer> units = new HashMap<>();
	public HashMap<String, Integer> scales = new HashMap<>();
	
	/**
	 * suffixedScales holds two suffixed spellings each of 10, 100, 1000 and 1000000, which
	 * evaluateSegment uses only after the separator, as the fraction's divisor; suffixBases maps
	 * two spellings of each ordinal to its cardinal word, so an ordinal is evaluated as its
	 * cardinal value.
	 */
	public HashMap<String, Integer> suffixedScales = new HashMap<>();
	public HashMap<String, String> suffixBases = new HashMap<>();
	
	public UyghurNumberParser() {
		
		units.put("نۆل", 0);
		units.put("بىر", 1);
		units.put("ئىككى", 2);
		units.put("ئۈچ", 3);
		units.put("تۆت", 4);
		units.put("بەش", 5);
		units.put("ئالتە", 6);
		units.put("يەتتە", 7);
		units.put("سەككىز", 8);
		units.put("توققۇز", 9);
		
		scales.put("ئون",10);
		scales.put("يىگىرمە", 20);
		scales.put("ئوتتۇز", 30);
		scales.put("قىرىق", 40);
		scales.put("ئەللىك", 50);
		scales.put("ئاتمىش", 60);
		scales.put("يەتمىش", 70);
		scales.put("سەكسەن", 80);
		scales.put("توقسان", 90);
		scales.put("يۈز", 100);
		scales.put("مىڭ", 1000);
		scales.put("مىليون", 1000000);
		scales.put("مىلىيارت", 1000000000);
		
		suffixedScales.put("ئوندىن", 10);
		suffixedScales.put("ئوندەن", 10);
		suffixedScales.put("يۈزدىن", 100);
		suffixedScales.put("يۈزدەن", 100);
		suffixedScales.put("مىڭدىن", 1000);
		suffixedScales.put("مىڭدەن", 1000);
		suffixedScales.put("مىليوندىن", 1000000);
		suffixedScales.put("مىليوندەن", 1000000);
		// Number suffixes
		suffixBases.put("بىرىنجى", "بىر");
		suffixBases.put("بىرىنچى", "بىر");
		suffixBases.put("ئىككىنجى", "ئىككى");
		suffixBases.put("ئىككىنچى", "ئىككى");
		suffixBases.put("ئۈچىنجى", "ئۈچ");
		suffixBases.put("ئۈچىنچى", "ئۈچ");
		suffixBases.put("تۆتىنجى", "تۆت");
		suffixBases.put("تۆتىنچى", "تۆت");
		suffixBases.put("بەشىنجى", "بەش");
		suffixBases.put("بەشىنچى", "بەش");
		suffixBases.put("ئالتىنجى", "ئالتە");
		suffixBases.put("ئالتىنچى", "ئالتە");
		suffixBases.put("يەتتىنجى", "يەتتە");
		suffixBases.put("يەتتىنچى", "يەتتە");
		suffixBases.put("سەككىزىنجى", "سەككىز");
		suffixBases.put("سەككىزىنچى", "سەككىز");
		suffixBases.put("توققۇزىنجى", "توققۇز");
		suffixBases.put("توققۇزىنچى", "توققۇز");
		
		
		suffixBases.put("ئونىنجى", "ئون");
		suffixBases.put("ئونىنچى", "ئون");
		suffixBases.put("يىگىرمىنجى", "يىگىرمە");
		suffixBases.put("يىگىرمىنچى", "يىگىرمە");
		suffixBases.put("ئوتتۇزىنجى", "ئوتتۇز");
		suffixBases.put("ئوتتۇزىنچى", "ئوتتۇز");
		suffixBases.put("قىرىقىنجى", "قىرىق");
		suffixBases.put("قىرىقىنچى", "قىرىق");
		suffixBases.put("ئەللىكىنجى", "ئەللىك");
		suffixBases.put("ئەللىكىنچى", "ئەللىك");
		suffixBases.put("ئاتمىشىنجى", "ئاتمىش");
		suffixBases.put("ئاتمىشىنچى", "ئاتمىش");
		suffixBases.put("يەتمىشىنجى", "يەتمىش");
		suffixBases.put("يەتمىشىنچى", "يەتمىش");
		suffixBases.put("سەكسىنىنجى", "سەكسەن");
		suffixBases.put("سەكسىنىنچى", "سەكسەن");
		suffixBases.put("توقسىنىنجى", "توقسان");
		suffixBases.put("توقسىنىنچى", "توقسان");
		suffixBases.put("يۈزىنجى", "يۈز");
		suffixBases.put("يۈزىنچى", "يۈز");
		suffixBases.put("مىڭىنجى", "مىڭ");
		suffixBases.put("مىڭىنچى", "مىڭ");
		
	}

	/**
	 * Only tens and scale words are in the pattern, and find also matches inside longer words, so
	 * text whose number words are all digits 0 to 9 comes back from convertText unchanged.
	 */
	public final boolean hasNumberWord(String text) {
		Pattern numberWordRegEx = Pattern.compile(
				"(توقسان|سەكسەن|يەتمىش|ئاتمىش|ئەللىك|قىرىق|ئوتتۇز|يىگىرمە|ئون|مىلىيارت|مىليون|مىڭ|يۈز)+"
		);
		Matcher numberWordMatcher = numberWordRegEx.matcher(text);
		return numberWordMatcher.find();	
	}
	
	public String convertText(String text){
		if (!hasNumberWord(text)) {
			return text;
		}
		// Splitting on single spaces turns a double space into an empty word, which matches no
		// table and so ends the current segment.
		String[] words = text.split(" ");
		int i, lastIndex = -1;
		
		
		HashMap<String, String> keyValues = new HashMap<>();
		String current = "";
		String key = "";
		boolean whole = false;
		
		// Group consecutive number words into segments; the "whole" word is kept inside its segment
		for(i=0; i<words.length;i++){
			// The separator counts only once a segment has started; it is not itself added, and
			// whole then forces the next word into a segment whatever that word is.
			if(words[i].equals("پۈتۈن") && !current.isEmpty()){
				whole = true;
			} else if(suffixBases.containsKey(words[i])) {
				// i == lastIndex + 1 tests adjacency: a word right after the previous number word
				// extends the segment, otherwise the finished segment is stored and a new one
				// starts.
				if (i == lastIndex + 1) {
					current += getBaseWord(words[i]) + " ";
					key += words[i] + " ";
				}else {
					if(!current.isEmpty()){
						keyValues.put(key, current);
					}
					current = getBaseWord(words[i]) + " ";
					key = words[i];
				}
				lastIndex = i;
				continue;
			}
			if(scales.containsKey(words[i]) || units.containsKey(words[i]) || whole || suffixedScales.containsKey(words[i])){
				if( i == lastIndex + 1){
					current += words[i] + " ";
					key += words[i]+" ";
				}else{
					if(!current.isEmpty()){
						keyValues.put(key, current);
					}
					current = words[i]+" ";
					key = words[i]+" ";
				}
				whole = false;
				lastIndex = i;
			}
		}

		// Stores the last open segment, which the loop never closes.
		if(!current.isEmpty()){
			keyValues.put(key, current);
		}
		try {
			List<Map.Entry<String,String>> entryList = new ArrayList<Map.Entry<String,String>>(keyValues.entrySet());

			// Longer keys are replaced first; replacing a shorter key that occurs inside a longer
			// one would leave the longer key unmatched.
			Collections.sort(entryList, new Comparator<Map.Entry<String,String>>() {
				@Override
				public int compare(Map.Entry<String,String> o1, Map.Entry<String,String> o2) {
					return (o2.getKey().length() - o1.getKey().length());
				}
			});

			text = replaceSegments(entryList, text);
			
			// Each replacement is padded with spaces, so whitespace runs are squeezed to one.
			text = collapseSpaces(text);
		}catch(Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	/**
	 * Words found in no table are ignored, so a suffixed scale before the separator adds nothing.
	 */
	public final String evaluateSegment(String value){
		
		
		// fracDivisor stays 0 unless a suffixed scale follows the separator.
		List<Integer> wholeInt = new ArrayList<>();
		List<Integer> frac = new ArrayList<>();
		float fracDivisor = 0;
		
		String[] intValues = value.split(" ");
		
		boolean whole = false;
		for (String word : intValues) {
			if (units.containsKey(word)) {
				if (whole) {
					frac.add(units.get(word));
				} else {
					wholeInt.add(units.get(word));
				}
			} else if (scales.containsKey(word)) {
				if (whole) {
					frac.add(scales.get(word));
				} else {
					wholeInt.add(scales.get(word));
				}
			} else if (word.equals("پۈتۈن")) {
				// Prints the segment and its integer part to standard output.
				System.out.println(value
											+ "\t"
											+ computeValue(wholeInt));
				whole = true;
			} else if (suffixedScales.containsKey(word)) {
				if (whole) {
					fracDivisor = suffixedScales.get(word);
				}
			}
		}
		long wholePart  = computeValue(wholeInt);
		if (whole) {
			
			long fracValue = computeValue(frac);
			// With no explicit divisor, the smallest power of ten above the fraction is used:
			// fraction 5 gives divisor 10, so a whole part of 3 returns "3.5"; fraction 25 gives
			// 100.
			if (fracDivisor == 0) {
				fracDivisor = 1;
				while (fracDivisor <= fracValue) {
					fracDivisor *= 10;
				}
			}
			// Adding a float quotient turns the result into float text, such as "3.0" when the
			// fraction is 0.
			return "" + (wholePart + (fracValue / fracDivisor));
		}else{
			return "" + wholePart;
		}
	}
	
	public final String replaceSegments(List<Map.Entry<String, String>> entryList, String text) {


		try {
			for(Map.Entry<String, String> entry : entryList){
				String num = evaluateSegment(entry.getValue());
				System.out.println("key:" + entry.getKey() + "\tnum:"+num);
				// The trimmed key is used as a regular expression, and every occurrence in text is
				// replaced by the number padded with spaces.
				text = text.replaceAll(entry.getKey().trim(), " " + num + " ");
			}

		}catch(Exception e){
			e.printStackTrace();
		}

		return text;
	}

	public final String collapseSpaces(String text) {
		return text.replaceAll("\\s+", " ");
	}

	/**
	 * Returns null for a word that is not an ordinal form; convertText calls this only after
	 * containsKey succeeds.
	 */
	public final String getBaseWord(String word) {
		return suffixBases.get(word);
	}
	
	// Splits at the last largest value, combines the left part and recurses on the rest
	public final long computeValue(List<Integer> nums) {
		if(nums.size() <= 0){
			return 0;
		}
		int i;
		int c_index = -1;
		int previous = -1;
		// The >= test keeps the last position of the running maximum, so for [3,100,20,5] the
		// split falls after 100.
		for(i=0; i<nums.size();i++){
			if(nums.get(i) >= previous) {
				c_index = i;
				previous = nums.get(i);
			}
		}

		long projected;
		long sum = 0;

		c_index++;


		// One value stands alone; two multiply when the first is a digit and otherwise add; longer
		// lists add or multiply the first two, add the middle ones, then multiply by a last value
		// of 10 or more or add a last digit. Example [20,5,1000] gives 20+5=25, times 1000 =
		// 25000.
		List<Integer> left = nums.subList(0, c_index);
		if(left.size() != 0) {
			if (left.size() == 1) {
				projected = left.get(0);
			} else if (left.size() == 2) {
				if (left.get(0) < 10) {
					projected = (long) left.get(0) * left.get(1);
				} else {
					projected = left.get(0) + left.get(1);
				}
			} else {

				if (left.get(0) > 9 && left.get(0) < 91) {
					projected = left.get(0) + left.get(1);
				} else {
					projected = (long) left.get(0) * left.get(1);
				}

				for (i = 2; i < left.size() - 1; i++) {
					projected += left.get(i);
				}

				if(left.get(left.size()-1) >= 10){
					projected *= left.get(left.size()-1);
				}else{
					projected += left.get(left.size()-1);
				}
			}

			sum += projected;
		}
		// RIGHT
		int rightIndex = c_index;
		// For [3,100,20,5] the left part gives 300, and the right part [20,5] splits into 20 and
		// 5, for 325 in total; recursion stops at the empty list.
		sum += computeValue(nums.subList(rightIndex, nums.size()));


		return sum;
	}
}
